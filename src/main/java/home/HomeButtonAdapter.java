/*
 * Shows a list of home buttons in a RecyclerView, inflating one row layout per item and filling
 * its icon and text from the matching HomeButton. Each row's holder registers itself as its own
 * click listener. It reports the button at its current adapter position to the listener given to
 * the constructor. The list is kept by reference, not copied.
 */
package home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.HomeButton;
import com.belmelin.reseller.R;
import listener.OnButtonClickListener;

import java.util.List;

public class HomeButtonAdapter extends RecyclerView.Adapter {

    public List<HomeButton> buttons;
    public OnButtonClickListener listener;


    public HomeButtonAdapter(List<HomeButton> buttons, Context context,OnButtonClickListener listener) {
        this.buttons = buttons;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ButtonViewHolder holderCases = (ButtonViewHolder) holder;
            HomeButton model = buttons.get(position);
            Log.e("HomeButtonAdapter", "onBindViewHolder: "+ model.getText()+" IS BINDING" );
            holderCases.bind(model);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position reports view type 0 and every other position 1, but onCreateViewHolder
        // builds the same holder for both.
        if (position == getItemCount() - 1)
            return 0;
        return 1;
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView buttonText;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.icon_view);
            buttonText = itemView.findViewById(R.id.buttontext);
        }

        public void bind(HomeButton button) {
            Log.e("HomeButtonAdapter", "bind: homepage" +button.getText()+button.getBlobdrawable()+ button.getIcon());
            iconView.setImageResource(button.getIcon());
            buttonText.setText(button.getText());
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the reported button matches the row's current
            // place in the list.
            listener.onItemClick(buttons.get(getAdapterPosition()));
        }
    }
}
