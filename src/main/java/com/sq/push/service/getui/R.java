package com.sq.push.service.getui;

/**
 * Wrapper class for the resources.
 *
 */
public final class R {

	private R() {
		// no instance
	}

	/**
	 * Inner class for string resources.
	 */
	public static final class string {

		private string() {
			// no instance
		}

		public static final int app_name = 0x7f0d001d;
	}

	/**
	 * Inner class for drawable resources.
	 */
	public static final class drawable {

		private drawable() {
			// no instance
		}

		public static final int push = 0x7f070071;
		public static final int push_small = 0x7f070073;
	}
}
