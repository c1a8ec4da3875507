/*
 * Transfer tests. Sending money and mobile banking draw on the named balance. Adding balance
 * credits it only once per transaction id. Bill pay checks the PIN before debiting topup.
 */
package app.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TransferApiTest : ApiTestBase() {

    @Test
    fun sendMoneyMovesTheChosenBalance() = runBlocking {
        login("shop01", "shop12345")
        val sent = api.sendMoney("01711111111", "01911111111", "250", "bank").body()!!
        assertEquals("success", sent.status)
        assertEquals("2750.00", server.balance("shop01", "bank"))
        assertEquals("250.00", server.balance("retail01", "bank"))
        // Logging in as retail01 here switches the session for the rest of the test, so the
        // following transfers are sent by retail01.
        assertEquals("credit", run { login("retail01", "retail123"); api.loadTransactions("01911111111", "bank").body()!![0].type })
        val short = api.sendMoney("01911111111", "01711111111", "101").body()!!
        assertEquals("Insufficient balance", short.response)
        assertEquals("failed", api.sendMoney("01911111111", "01500000000", "1").body()!!.status)
    }

    @Test
    fun mobileBankingKeepsTheOptionLimits() = runBlocking {
        login("shop01", "shop12345")
        val agent = api.getMbankingGateways().body()!![0].options!!.first { it.name == "Agent" }
        assertEquals(500f, agent.min_amount)
        // 499 is one below the Agent option's 500 minimum and is refused. 600 then takes the bank
        // balance from 3000.00 to 2400.00.
        assertEquals("failed", api.mbankingRequest("01712345678", "499", agent.id).body()!!.status)
        assertEquals("success", api.mbankingRequest("01712345678", "600", agent.id).body()!!.status)
        assertEquals("2400.00", server.balance("shop01", "bank"))
        val row = api.getMbankingHistory().body()!!.single()
        assertEquals("4", row.is_prepaid)
        // Mobile-banking requests are kept out of the top-up history.
        assertEquals(0, api.getHistory().body()!!.size)
    }

    @Test
    fun addBalanceAndBillPay() = runBlocking {
        login("shop01", "shop12345")
        val gateway = api.getGateways().body()!![0]
        assertEquals("bKash", gateway.title)
        assertEquals("success", api.addBalance("topup", "TRX1", 20000L, gateway.id).body()!!.status)
        // Repeating the transaction id TRX1 is refused, so 5000.00 + 20000 = 25000.00 counts only
        // the first credit.
        assertEquals("failed", api.addBalance("topup", "TRX1", 20000L).body()!!.status)
        assertEquals("25000.00", server.balance("shop01", "topup"))
        val biller = api.getBillProviders().body()!![0]
        val wrongPin = api.billPay(biller.id, "B-1", "Karim", "01712345678", "1200", "Dhaka", "12/01/26", pin = "0000")
        assertEquals("Wrong PIN", wrongPin.body()!!.response)
        assertEquals("success", api.billPay(biller.id, "B-1", null, null, "1200", null, null, "1234").body()!!.status)
        val ledger = api.loadTransactions("01711111111", "topup").body()!!
        assertEquals(listOf("billpay", "add_balance"), ledger.map { it.module })
        // The ledger is newest first: the 1200 bill leaves 25000.00 − 1200 = 23800.00.
        assertEquals("23800.00", ledger[0].post_balance)
    }
}
