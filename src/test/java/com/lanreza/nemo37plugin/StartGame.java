/*
 * Runs the program the way its host does. Robolectric sets up GameActivity. Then each call listed
 * in the calls system property is sent to one of its public methods by reflection, in order. After
 * each call the main looper is idled, so posted answers are logged before the next call starts.
 * The result is printed alongside the stream of logs.
 */
package com.lanreza.nemo37plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * The program's start, as its host does it: Android (here Robolectric) creates GameActivity, then
 * the engine calls the methods named in the system property "calls", e.g.
 * mvn test -Dtest=StartGame -Dcalls='setGameObjectName:SDKReceiver;init:{"appKey":"k1"};getUserInfo'
 * Each call is name or name:arg1|arg2, with string arguments (bytes for a byte[] parameter).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // Echoes every log line to standard output, so engine messages and SDK calls show up in
        // the run.
        ShadowLog.stream = System.out;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no property the split gives one empty entry, which is skipped. Empty entries from
        // doubled or trailing semicolons are skipped the same way.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            // Only the first colon separates name from arguments, so JSON arguments may contain
            // colons. For init:{"appKey":"k1"} the name is init and the single argument is
            // {"appKey":"k1"}.
            int colon = call.indexOf(':');
            String name = colon < 0 ? call : call.substring(0, colon);
            // The limit -1 keeps trailing empty strings, so name: passes one empty argument and
            // a:b| passes two. An argument cannot itself contain a bar.
            String[] texts = colon < 0 ? new String[0] : call.substring(colon + 1).split("\\|", -1);
            Method method = find(name, texts.length);
            Object[] args = new Object[texts.length];
            for (int i = 0; i < texts.length; i++) {
                // A byte[] parameter gets the text's UTF-8 bytes and every other parameter gets
                // the string. A parameter of any other type makes invoke throw
                // IllegalArgumentException.
                boolean bytes = method.getParameterTypes()[i] == byte[].class;
                args[i] = bytes ? texts[i].getBytes(StandardCharsets.UTF_8) : texts[i];
            }
            Object result = method.invoke(activity, args);
            shadowOf(Looper.getMainLooper()).idle();
            // Void methods print returned null.
            System.out.println(name + " returned " + result);
        }
    }

    /**
     * Matches by name and argument count only, among public methods including inherited ones. When
     * several match, the first that getMethods returns is used, and getMethods promises no order.
     */
    private static Method find(String name, int argCount) throws NoSuchMethodException {
        for (Method method : GameActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                return method;
            }
        }
        // An unknown name or wrong argument count stops the run with this exception, which leaves
        // the remaining calls unrun.
        throw new NoSuchMethodException(name + " with " + argCount + " arguments");
    }
}
