/*
 * Top-up and package tests. Debits come from the right balance, and records appear newest first in
 * both the history and the ledger. Amount limits, bad numbers, unknown operators and short
 * balances are refused without any debit.
 */
package app.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RechargeApiTest : ApiTestBase() {

    @Test
    fun topUpDebitsTheBalanceAndShowsInHistory() = runBlocking {
        login("shop01", "shop12345")
        val gp = api.getOperators().body()!!.first { it.code == "GP" }
        assertEquals("11", gp.amountOfferList!![0].id)
        val done = api.makeFlexiloadRequest("01712345678", amount = 100, type = 0, operator = gp.code).body()!!
        assertEquals("success", done.status)
        // An offer top-up sends only the number and offerId, and the offer's own amount is
        // charged.
        val offer = api.makeFlexiloadRequest("01812345678", offerId = "11").body()!!
        assertEquals("success", offer.status)
        // 100 less 2.5 % and the offer's 49 less 1.5
        assertEquals("4855.00", api.getReseller("d", null, null).body()!!.balance)
        val history = api.getHistory().body()!!
        assertEquals(listOf("01812345678", "01712345678"), history.map { it.number })
        assertEquals("97.50", history[1].cost)
        assertEquals("0", history[1].is_prepaid)
        assertEquals("GP", history[1].operator!!.code)
        val ledger = api.loadTransactions("01711111111", "topup").body()!!
        // The ledger is also newest first, so index 1 is the top-up, leaving 5000.00 − 97.50.
        assertEquals("4902.50", ledger[1].post_balance)
    }

    @Test
    fun limitsAndShortBalanceAreRefused() = runBlocking {
        login("retail01", "retail123")
        val over = api.makeFlexiloadRequest("01712345678", 20001, 1, "GP").body()!!
        assertEquals("Min BDT 9 and MAX BDT 20000", over.response)
        // A ten-digit number is refused.
        assertEquals("failed", api.makeFlexiloadRequest("0171234567", 50, 1, "GP").body()!!.status)
        assertEquals("failed", api.makeFlexiloadRequest("01712345678", 50, 1, "SK").body()!!.status)
        val short = api.makeFlexiloadRequest("01712345678", 500, 1, "BL").body()!!
        assertEquals("Insufficient balance", short.response)
        // None of the refusals touched retail01's 100.00 top-up balance or wrote any history.
        assertEquals("100.00", server.balance("retail01", "topup"))
        assertEquals(0, api.getHistory().body()!!.size)
    }

    @Test
    fun drivePackageDebitsTheDriveBalance() = runBlocking {
        login("shop01", "shop12345")
        val drive = api.getPackages("GP", "1").body()!!
        assertEquals(listOf("6"), drive.map { it.id })
        assertEquals("GP", drive[0].operator.code)
        assertEquals("success", api.sendPackageRequest(drive[0].id, "01712345678").body()!!.status)
        // A drive package is paid from the drive balance alone, so topup stays at 5000.00.
        assertEquals("935.00", server.balance("shop01", "drive"))
        assertEquals("5000.00", server.balance("shop01", "topup"))
        assertEquals("package", api.loadTransactions("01711111111", "drive").body()!!.single().module)
    }
}
