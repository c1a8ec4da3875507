package app.norbetor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belmelin.reseller.R

/** Navigation action from My resellers to send money, with the tapped reseller's phone as the number. */
class ResellerPhoneArgs(private val phone: String) : NavDirections {
    override fun getActionId() = R.id.action_myResellersFragment_to_sendMoneyFragment

    override fun getArguments() = Bundle().apply { putString("number", phone) }
}
