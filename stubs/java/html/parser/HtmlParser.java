// Stand-in for the html.parser library: only the member this app calls, parsing with jsoup.
package html.parser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HtmlParser {

    private HtmlParser() {
    }

    /** Parses an HTML fragment or page into a jsoup Document (html, head and body are added as needed). */
    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
