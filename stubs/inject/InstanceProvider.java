// Stand-in for a supplier interface (javax.inject/Guava Supplier role): get builds the instance.
package inject;

public interface InstanceProvider {
    Object get();
}
