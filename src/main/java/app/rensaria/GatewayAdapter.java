/*
 * Shows Gateway items in a RecyclerView, each row an OperatorItemBinding with a logo loaded
 * through Glide and a name. onCreateViewHolder builds rows and onBindViewHolder fills them from
 * filteredGateways. A tap calls the listener with that row's gateway, the tapped view and the view
 * tapped before it, which all holders share through rootView.
 */
package app.rensaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.Gateway;

import com.belmelin.reseller.databinding.OperatorItemBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.GatewayClickListener;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

public final class GatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Gateway> allGateways;
    /**
     * Copy of allGateways made in the constructor; binding and clicks both index this list.
     */
    public ArrayList<Gateway> filteredGateways;

    public Context context;
    public GatewayClickListener listener;
    public OperatorItemBinding binding;

    /**
     * Row view from the latest tap, shared by all holders; null before the first tap.
     */
    public View rootView;

    public GatewayAdapter(List<Gateway> allGateways, Context context, GatewayClickListener listener) {
        Intrinsics.checkNotNullParameter(allGateways, "allGateways");

        this.filteredGateways = new ArrayList();

        this.allGateways = allGateways;
        this.context = context;
        this.listener = listener;

        this.filteredGateways = new ArrayList<>(allGateways);
    }


    public class GatewayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OperatorItemBinding binding;

        public GatewayViewHolder(@NotNull OperatorItemBinding binding) {
            super(binding.root);
            this.binding = binding;

            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // On the first tap there is no earlier row, so the tapped view is passed as both
            // current and previous. For example, tapping row 2 then row 5 passes row 5's view with
            // row 2's view.
            if (rootView == null) {
                rootView = v;
            }
            listener.onGatewayClick(filteredGateways.get(getAdapterPosition()), v, rootView);
            rootView = v;
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        binding = OperatorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);


        return new GatewayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        GatewayViewHolder viewHolder = (GatewayViewHolder) holder;

        Gateway gateway = filteredGateways.get(position);


        Glide.with(context).load(gateway.getLogo()).into(viewHolder.binding.logo);
        viewHolder.binding.name.setText(gateway.getName());

    }

    @Override
    public int getItemCount() {

        // A null or empty list gives 0 rows.
        boolean result = filteredGateways == null || filteredGateways.isEmpty();
        return result ? 0 : filteredGateways.size();
    }


}
