/*
 * Turns each helpline card tap into a view intent for one link taken from AppConfig. Every card
 * goes through the shared openLink, which skips a null link. The WhatsApp card first builds its
 * link from the helpline number.
 */
package com.belmelin.reseller.ui.helpline

import android.content.Intent
import android.net.Uri
import android.view.View
import app.model.AppConfig

/** Opens a configured link in another app; a link that is not configured does nothing. */
private fun HelplineFragment.openLink(link: String?) {
    // Only a null link is skipped. Any other value is parsed into a Uri and sent out as
    // ACTION_VIEW.
    if (link != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

/** The Telegram notice group. */
class NoticeClickListener(private val config: AppConfig, private val fragment: HelplineFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.openLink(config.telegram_notice)
}

/** The Telegram group where problems are reported. */
class ReportClickListener(private val config: AppConfig, private val fragment: HelplineFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.openLink(config.telegram_problem)
}

/** WhatsApp card: a chat with the helpline number. */
class WhatsappClickListener(private val config: AppConfig, private val fragment: HelplineFragment) : View.OnClickListener {
    /**
     * A number such as 12345 is appended to the wa.me chat prefix. A null number gives a null
     * link, so the tap does nothing.
     */
    override fun onClick(v: View?) = fragment.openLink(config.app_helpline?.let { "https://wa.me/$it" })
}

/** Problem submit card: the Telegram group where add-balance problems are submitted. */
class SubmitClickListener(private val config: AppConfig, private val fragment: HelplineFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.openLink(config.telegram_addbalance)
}
