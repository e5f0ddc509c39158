// Stand-in for the JavaFX 1.x runtime (served by no registry): the launcher. It loads the script
// class named by its first argument and calls its static javafx$run$ with the other arguments; then
// a shown stage reads its input lines until the input ends.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Main {
    public static void main(String[] args) {
        Method run = args.length > 0 ? runMethod(args[0]) : null;
        if (run == null) {
            System.err.println("usage: java com.sun.javafx.runtime.main.Main <script class> [args...]");
            System.exit(2);
            return;
        }
        ObjectArraySequence<String> scriptArgs = new ObjectArraySequence<>(args.length - 1, TypeInfo.String);
        for (int i = 1; i < args.length; i++) {
            scriptArgs.add(args[i]);
        }
        try {
            javafx.stage.Stage.current$ = null;
            run.invoke(null, scriptArgs);
            javafx.stage.Stage.runInput$(System.in);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static Method runMethod(String className) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals("javafx$run$") && m.getParameterCount() == 1
                        && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
        return null;
    }
}
