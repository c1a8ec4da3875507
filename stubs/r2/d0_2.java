// Stand-in for com.airbnb.lottie.parser.ValueParser (package-private in Lottie), not the real library.
package r2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface d0_2<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
