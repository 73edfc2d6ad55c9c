// Stand-in for jsoup's Tag (library role): the name and block flag of an org.jsoup tag.
package tags;

public final class Tag {
    public final String name;
    public final boolean block;

    public Tag(org.jsoup.parser.Tag tag) {
        this.name = tag.getName();
        this.block = tag.isBlock();
    }
}
