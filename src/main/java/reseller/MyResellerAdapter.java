/*
 * Shows a list of Reseller rows in a RecyclerView. Each holder looks up its row's views once,
 * onBindViewHolder fills them from the list entry at that position, and a tap hands that entry to
 * the ResellerClickListener. The adapter keeps the caller's list object itself rather than a copy,
 * so the caller must notify the adapter after changing that list.
 */
package reseller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.R;

import java.util.List;

import app.model.Reseller;
import listeners.ResellerClickListener;

/** Lists the reseller's own resellers (name, phone, balance, type); a tap goes to the listener. */
public final class MyResellerAdapter extends RecyclerView.Adapter<MyResellerAdapter.ResellerViewHolder> {
    public final List<Reseller> resellers;
    public final ResellerClickListener listener;

    public MyResellerAdapter(List<Reseller> resellers, ResellerClickListener listener) {
        this.resellers = resellers;
        this.listener = listener;
    }

    @Override
    public ResellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResellerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reseller_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ResellerViewHolder holder, int position) {
        Reseller reseller = resellers.get(position);
        holder.name.setText(reseller.getName());
        holder.phone.setText(reseller.getPhone());
        // The balance is shown exactly as getBalance() returns it, followed by a space and TK,
        // with no formatting of its own.
        holder.balance.setText(reseller.getBalance() + " TK");
        // Binding a row throws if getType() returns null.
        holder.type.setText(reseller.getType().getTitle());
    }

    @Override
    public int getItemCount() {
        return resellers.size();
    }

    public final class ResellerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final TextView phone;
        public final TextView balance;
        public final TextView type;

        public ResellerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.reseller_name);
            phone = itemView.findViewById(R.id.reseller_phone);
            balance = itemView.findViewById(R.id.reseller_balance);
            type = itemView.findViewById(R.id.reseller_type);
        }

        @Override
        public void onClick(View v) {
            // The list is read at the holder's current adapter position, so a row that has moved
            // still reports the Reseller it now shows.
            listener.onResellerClicked(resellers.get(getAdapterPosition()));
        }
    }
}
