// Stand-in for com.airbnb.lottie.parser.KeyframesParser (package-private in Lottie), not the real
// library: it hands on to Lottie's own parser through KeyframesParserAccess.
package r2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.KeyframesParserAccess;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class q_2 {
    public static <T> List<Keyframe<T>> a(JsonReader reader, LottieComposition composition, float scale, d0_2<T> parser, boolean multiDimensional) throws IOException {
        return KeyframesParserAccess.parse(reader, composition, scale, parser::parse, multiDimensional);
    }
}
