package com.branolio.shjbk.mvp;

import java.lang.reflect.ParameterizedType;

/**
 * 泛型参数类 反射类
 */
public class ObjectGetByClassUtils {
    /**
     * 通过反射机制 获得泛型参数对象
     *
     * @param obj
     * @param i          泛型下标
     * @param <T>
     * @return
     */
    public static <T> T getClass(Object obj, int i) {
        T t = null;
        try {
            // Works only when the direct superclass is parameterized and argument i is a class
            // with a no-arg constructor. Any exception, including an index out of range, yields
            // null.
            ParameterizedType type = (ParameterizedType) obj.getClass().getGenericSuperclass();
            Class clazz = (Class) type.getActualTypeArguments()[i];
            t = (T) clazz.newInstance();
        } catch (Exception u) {
            t = null;
        }
        return t;
    }

}
