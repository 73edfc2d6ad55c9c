// Stand-in for DivKit's HistogramConfiguration (library role); a is the default configuration.
package t6;

public interface p_2 {

    p_2 a = new o_2(s_2::new, a_2::new);
}
