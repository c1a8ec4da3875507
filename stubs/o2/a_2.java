// Stand-in for kotlinx.coroutines.internal.Symbol under the shrunk name R8 gave it (merged with other
// classes; the int is the merge tag), not the real library: a named marker object.
package o2;

public final class a_2 {
    public final String symbol;

    public a_2(String symbol, int mergeTag) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
