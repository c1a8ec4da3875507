/*
 * Shows a list of PackageItems offers in a RecyclerView, one package_item row per offer, and
 * reports a tapped row to an OfferRechargeListener. The adapter holds the list and the listener,
 * and onCreateViewHolder passes both to each OfferViewHolder. The holder caches the row's
 * TextViews and, on a click, looks up the offer at its current adapter position and hands it to
 * the listener. onBindViewHolder fills those cached views from the offer at the bound position.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.R;

import java.util.ArrayList;
import java.util.List;

import app.model.PackageItems;

import callback.OfferRechargeListener;

public final class OfferAdapter extends RecyclerView.Adapter {

    public List<PackageItems> offers;
    public OfferRechargeListener listener;

    public OfferAdapter(List<PackageItems> allOffers, OfferRechargeListener offerRecargeInterface) {
        offers = new ArrayList<PackageItems>();
        offers = allOffers;
        listener = offerRecargeInterface;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OfferViewHolder instances.
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        PackageItems offer = offers.get(position);
        offerViewHolder.amountView.setText("\u09f3 " + offer.getAmount());
        offerViewHolder.titleView.setText(offer.getTitle());
        offerViewHolder.commissionView.setText("\u0995\u09ae\u09bf\u09b6\u09a8 : " + offer.getCommission());
        offerViewHolder.durationView.setText("\u09ae\u09c7\u09df\u09be\u09a6\u0983 " + offer.getDuration() + "\u09a6\u09bf\u09a8");
        offerViewHolder.startDateView.setText(offer.getStart_date());
        offerViewHolder.finishDateView.setText(offer.getFinish_date());
        offerViewHolder.buyNowView.setText(offer.getLocation());
        // rate
        double amount = Double.parseDouble(offer.getAmount());
        double com = Double.parseDouble(offer.getCommission());
        double rate = amount - com;
        offerViewHolder.rateView.setText("\u09b0\u09c7\u099f\u0983 " + rate + " TK");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, parent, false);
        // Each holder keeps the list reference that is current when it is created, and its clicks
        // look up offers in that list, so the list must stay in the same order as the bound rows.
        return new OfferViewHolder(item, listener, offers);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of throwing.
        if (offers == null || offers.size() == 0) {
            return 0;
        } else {
            return offers.size();
        }
    }

    public static final class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public List<PackageItems> offers;
        public OfferRechargeListener listener;
        public TextView amountView;
        public TextView titleView;
        public TextView commissionView;
        public TextView durationView;
        public TextView startDateView;
        public TextView finishDateView;
        public TextView rateView;
        public TextView buyNowView;

        public OfferViewHolder(View itemView, OfferRechargeListener offerRecargeInterface, List<PackageItems> allOffers) {
            super(itemView);
            listener = offerRecargeInterface;
            offers = allOffers;
            amountView = itemView.findViewById(R.id.offer_amount);
            titleView = itemView.findViewById(R.id.titleOffer);
            commissionView = itemView.findViewById(R.id.commissionTExt);
            durationView = itemView.findViewById(R.id.meyad);
            startDateView = itemView.findViewById(R.id.dateone);
            finishDateView = itemView.findViewById(R.id.datetwo);
            rateView = itemView.findViewById(R.id.offer_rate);
            buyNowView = itemView.findViewById(R.id.buynow);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than bind time, so the offer passed on
            // matches the row's current place in the list.
            listener.onOfferSelected(offers.get(adapterPosition()));
        }

        /** getAdapterPosition under the name the click reads. */
        private int adapterPosition() {
            return getAdapterPosition();
        }

    }
}
