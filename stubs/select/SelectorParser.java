// Stand-in for jsoup's QueryParser (library role): org.jsoup parses the query.
package select;

public final class SelectorParser {
    public static Selector parse(String query) {
        return new Selector(org.jsoup.select.QueryParser.parse(query));
    }
}
