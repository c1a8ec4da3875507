/*
 * Stand-in under the shrunk name R8 gave kotlin.jvm.internal.Intrinsics (q2.b_2) for the two of its methods that
 * support.PaintUtils calls and Intrinsics keeps private: the null-parameter message and the trace trimming.
 */
package q2;

public final class b_2 {
    private b_2() {
    }

    /** Intrinsics' message for a null parameter, naming the method that called this class. */
    public static String o(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int i = 0;
        while (i < trace.length - 1 && !trace[i].getClassName().equals(b_2.class.getName())) i++;
        while (i < trace.length - 1 && trace[i].getClassName().equals(b_2.class.getName())) i++;
        return "Parameter specified as non-null is null: method " + trace[i].getClassName() + "." + trace[i].getMethodName() + ", parameter " + paramName;
    }

    /** Intrinsics' trace trimming: drops the frames up to the last one of classNameToDrop. */
    public static <T extends Throwable> T x(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) if (trace[i].getClassName().equals(classNameToDrop)) last = i;
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
