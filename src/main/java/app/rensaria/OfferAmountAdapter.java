/*
 * Lists AmountOffer items in a RecyclerView, each row showing an offer's title, commission and
 * amount. onCreateViewHolder inflates offer_amount_item and checks its four child views by ID
 * before wrapping them in an OfferAmountItemBinding. onBindViewHolder fills those views from
 * filteredOffers. A tap passes the offer at that row's current position to the OfferClickListener.
 */
package app.rensaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AmountOffer;

import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.databinding.OfferAmountItemBinding;

import listeners.OfferClickListener;

import org.jetbrains.annotations.NotNull;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

public final class OfferAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AmountOffer> offers;
    /**
     * Copy of offers taken in the constructor; binding and clicks both index this list.
     */
    public ArrayList<AmountOffer> filteredOffers;
    public OfferClickListener listener;
    public OfferAmountItemBinding binding;

    public OfferAmountAdapter(List<AmountOffer> offerList, Context context, OfferClickListener clickListener) {
        this.filteredOffers = new ArrayList<>();
        this.offers = offerList;
        this.listener = clickListener;
        this.filteredOffers = new ArrayList<>(this.offers);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OfferAmountItemBinding itemBinding;

        public OfferViewHolder(@NotNull OfferAmountItemBinding binding) {
            super(binding.root);
            this.itemBinding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, so the offer matches the row
            // even after items move. It returns RecyclerView.NO_POSITION (-1) when the holder has
            // no position, and get(-1) throws IndexOutOfBoundsException.
            listener.onOfferClick(filteredOffers.get(getAdapterPosition()));
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated detached from parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_amount_item, parent, false);
        int i = R.id.commissionTExt;
        NeumorphTextView commissionTExt = ViewBindings.findChildViewById(view, R.id.commissionTExt);
        if (commissionTExt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.commissionTExt)));
        }

        // A required view missing from the layout throws NullPointerException carrying its
        // resource name, so a broken layout fails when the first row is created.
        TextView offer_amount = ViewBindings.findChildViewById(view, R.id.offer_amount);
        if (offer_amount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.offer_amount)));
        }
        i = R.id.textView26;
        TextView textView26 = ViewBindings.findChildViewById(view, R.id.textView26);
        if (textView26 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView26)));
        }
        i = R.id.titleOffer;
        NeumorphTextView titleOffer = ViewBindings.findChildViewById(view, R.id.titleOffer);
        if (titleOffer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleOffer)));
        }
        // The layout's root must be a NeumorphCardView for this cast to succeed.
        this.binding = new OfferAmountItemBinding((NeumorphCardView) view, commissionTExt, offer_amount, textView26, titleOffer);
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder viewHolder = (OfferViewHolder) holder;
        AmountOffer offer = filteredOffers.get(position);
        viewHolder.itemBinding.titleOffer.setText(offer.getTitle());
        // The commission is placed between a Bengali prefix and "TK" with no spaces. The amount
        // gets "Taka" appended directly, so 100 shows as 100Taka.
        viewHolder.itemBinding.commissionTExt.setText("টাকা" + offer.getCommission() + "TK");
        viewHolder.itemBinding.offerAmount.setText(offer.getAmount() + "Taka");

    }

    @Override
    public int getItemCount() {

        // Row count comes from offers while binding reads filteredOffers, so both must keep the
        // same size. Null or empty gives 0.
        return (offers == null || offers.isEmpty()) ? 0 : offers.size();
    }


}
