// Stand-in for Yandex Metrica's app set ID scope (library role).
package report;

public enum Source {
    APP, DEVELOPER, UNKNOWN
}
