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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        PackageItems offer = offers.get(i);
        offerViewHolder.amountView.setText("\u09f3 " + offer.getAmount());
        offerViewHolder.titleView.setText(offer.getTitle());
        offerViewHolder.commissionView.setText("\u0995\u09ae\u09bf\u09b6\u09a8 : " + offer.getCommission());
        offerViewHolder.durationView.setText("\u09ae\u09c7\u09df\u09be\u09a6\u0983 " + offer.getDuration() + "\u09a6\u09bf\u09a8");
        offerViewHolder.startDateView.setText(offer.getStart_date());
        offerViewHolder.finishDateView.setText(offer.getFinish_date());
        offerViewHolder.buyNowView.setText(offer.getLocation());
        // rate
        String tpStr = offer.getAmount();
        double amount = Double.parseDouble(tpStr);
        String comis = offer.getCommission();
        double com = Double.parseDouble(comis);
        double rate = amount - com;
        offerViewHolder.rateView.setText("\u09b0\u09c7\u099f\u0983 " + rate + " TK");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.package_item, viewGroup, false);
        return new OfferViewHolder(item, listener, offers);
    }

    @Override
    public int getItemCount() {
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
            View findViewById = itemView.findViewById(R.id.offer_amount);
            amountView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.titleOffer);
            titleView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.commissionTExt);
            commissionView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.meyad);
            durationView = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.dateone);
            startDateView = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.datetwo);
            finishDateView = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.offer_rate);
            rateView = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.buynow);
            buyNowView = (TextView) findViewById8;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onOfferSelected(offers.get(e()));
        }

        /** getAdapterPosition under the shrunk name the click reads. */
        private int e() {
            return getAdapterPosition();
        }

    }
}
