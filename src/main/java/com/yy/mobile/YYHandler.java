package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A Handler whose one-argument methods marked @MessageHandler(message = id) receive the object of
 * each message with that id (what), on the handler's looper. YYHandlerMgr posts the SDK's events
 * here, the event id as what and the event as obj.
 */
public class YYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public YYHandler() {
        super();
    }

    public YYHandler(Looper looper) {
        super(looper);
    }

    /**
     * The methods of this handler's class and its superclasses (up to YYHandler) marked for id.
     */
    List<Method> handlersOf(int id) {
        List<Method> result = new ArrayList<Method>();
        for (Class<?> c = getClass(); c != null && c != YYHandler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                MessageHandler ann = m.getAnnotation(MessageHandler.class);
                if (ann != null && ann.message() == id && m.getParameterTypes().length == 1) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /**
     * Calls each method marked for msg.what whose parameter type takes msg.obj; other methods are
     * left out.
     */
    @Override
    public void handleMessage(Message msg) {
        for (Method m : handlersOf(msg.what)) {
            Class<?> type = m.getParameterTypes()[0];
            if (msg.obj != null && !type.isInstance(msg.obj)) {
                continue;
            }
            try {
                m.setAccessible(true);
                m.invoke(this, msg.obj);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
