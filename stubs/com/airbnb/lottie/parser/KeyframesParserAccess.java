// Not part of Lottie: a public door, in Lottie's package, to its package-private KeyframesParser,
// used by the stand-in r2.q_2.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class KeyframesParserAccess {
    /** The parser, as Lottie's ValueParser; only its parse(reader, scale) method is used. */
    public interface Parser<T> {
        T parse(JsonReader reader, float scale) throws IOException;
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale, final Parser<T> parser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, new ValueParser<T>() {
            @Override
            public T parse(JsonReader r, float s) throws IOException {
                return parser.parse(r, s);
            }
        }, multiDimensional);
    }
}
