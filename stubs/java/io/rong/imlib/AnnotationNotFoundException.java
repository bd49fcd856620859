// Stand-in for the RongCloud IM SDK (local store, no server): thrown for a message class without @MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
