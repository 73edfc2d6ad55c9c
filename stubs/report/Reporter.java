// Stand-in for Yandex Metrica's app set ID listener (library role).
package report;

public interface Reporter {
    void onResult(String value, Source source);

    void onError(Exception error);
}
