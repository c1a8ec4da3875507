// Stand-in for the non-public members of transport-runtime's SQLiteEventStore (its cursor Function,
// its Metadata pair and its PROTOBUF_ENCODING constant), not the real library.
package i4;

import com.google.android.datatransport.Encoding;

public final class t_2 {
    public static final Encoding t = Encoding.of("proto");

    private t_2() {}

    /** A step applied to a cursor or a database. */
    public interface b_2<T, U> {
        U a(T input);
    }

    /** One key/value metadata pair of a stored event. */
    public static final class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
