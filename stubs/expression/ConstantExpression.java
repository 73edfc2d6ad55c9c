// Stand-in for DivKit's constant Expression (library role): always the given value.
package expression;

public final class ConstantExpression extends Expression {
    public final Object value;

    public ConstantExpression(Object value) {
        this.value = value;
    }
}
