// Stand-in for the data binding runtime's DataBindingComponent (the runtime served lacks the API
// the generated bindings call). No binding adapters are used, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
