/*
 * Both rows are non-null by type, so even a first tap must pass some view as the previous one.
 */
package listeners

import android.view.View
import app.model.Operator

/** Receives the operator tapped in OperatorAdapter with its row and the previously tapped row. */
interface OperatorClickListener {
    fun onOperatorClick(operator: Operator, operatorView: View, previousView: View)
}
