/*
 * Makes a deep copy of an object graph by writing it with Java serialization to an in-memory byte
 * array and reading it straight back, so every object the graph reaches must be Serializable.
 */
package com.nkdata.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Serialization helpers. */
public final class Serializer {

    private Serializer() {
    }

    /** Returns a deep copy of a Serializable object graph (null stays null). */
    public static Object deepCopy(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(obj);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A graph holding a non-Serializable object fails with NotSerializableException, which
            // is an IOException, so it surfaces here as IllegalArgumentException naming the root
            // object's class.
            throw new IllegalArgumentException("cannot copy " + obj.getClass().getName(), e);
        }
    }
}
