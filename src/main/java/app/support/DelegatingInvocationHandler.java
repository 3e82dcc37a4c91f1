/*
 * Each call on a proxy goes to a fixed delegate after the method is looked up again by declaring
 * type name, method name and parameter types through the delegate's class loader. Object methods
 * such as toString resolve to java.lang.Object and also run on the delegate.
 */
package app.support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** 포워딩된 메서드 호출을 delegate 객체에 전달하는 {@link InvocationHandler} 구현. */
public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingInvocationHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A null delegate makes this throw NullPointerException at getClass.
        Object protectedDelegate = this.delegate;
        ClassLoader protectedDelegateClassLoader = protectedDelegate.getClass().getClassLoader();
        try {
            // Resolve the same interface method through the delegate's class loader.
            Class<?> impl = Class.forName(method.getDeclaringClass().getName(), true, protectedDelegateClassLoader);
            Method m = impl.getDeclaredMethod(method.getName(), method.getParameterTypes());
            return m.invoke(protectedDelegate, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets the delegate's own exception reach the proxy caller instead of the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
