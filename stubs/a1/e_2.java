// Stand-in under the shrunk name R8 gave androidx.navigation.NavArgs (a1.e_2), not the real library: the real
// NavArgs, so the project's navigation args classes keep their first-commit form.
package a1;

import androidx.navigation.NavArgs;

public interface e_2 extends NavArgs {
}
