/*
 * Shows payment channel ids as rows with an icon and a name, and reports which row the user taps.
 * setChannels copies the given ids into the adapter's own list and redraws every row. Each bound
 * row picks its artwork by channel id and sets a click handler. On a tap the handler hides the
 * soft keyboard and then calls the registered listener with that row's id.
 */
package com.ll.llgame.module.pay.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.HolderRechargeChannelBinding;

import payment.GamePayManager;

import ii.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeChannelAdapter extends RecyclerView.Adapter<RechargeChannelAdapter.ChannelViewHolder> {
    public Context context;
    /**
     * Owned by the adapter: setChannels clears and refills it, so later changes to the caller's
     * list are not seen here.
     */
    public List<Integer> channelIds;
    public OnChannelClickListener listener;

    public RechargeChannelAdapter(Context context) {
        this.context = context;
        this.channelIds = new ArrayList<>();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row gets its layout params, but does not attach it, since
        // RecyclerView attaches rows itself.
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_recharge_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.bindChannel(channelIds.get(position), position);
    }

    @Override
    public int getItemCount() {
        return channelIds.size();
    }

    /**
     * An empty list clears every row; notifyDataSetChanged redraws the whole list rather than
     * single items.
     */
    public void setChannels(List<Integer> channelIds) {
        this.channelIds.clear();
        this.channelIds.addAll(channelIds);
        notifyDataSetChanged();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public HolderRechargeChannelBinding binding;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            binding = HolderRechargeChannelBinding.bind(itemView);
        }

        public void bindChannel(int channelId, int position) {
            GamePayManager.getInstance().setChannelType(channelId);
            // Ids that share a case share artwork: 1 and 8192 get the Alipay icon and name, 512,
            // 1024, 131072 and 262146 get the PayNow WeChat ones, and 2048 gets the QR code ones.
            // An id not listed sets nothing, so a recycled row keeps the icon and text of the row
            // it last showed.
            switch (channelId) {
                case 1:
                    binding.holderRechargeChannelIcon.setImageResource(R.drawable.ic_channel_alipay);
                    binding.holderRechargeChannelName.setText(R.string.recharge_channel_alipay);
                    break;
                case 512:
                case 1024:
                    binding.holderRechargeChannelIcon.setImageResource(R.drawable.ic_channel_pay_now_wechat);
                    binding.holderRechargeChannelName.setText(R.string.recharge_channel_paynow);
                    break;
                case 2048:
                    binding.holderRechargeChannelIcon.setImageResource(R.drawable.gp_game_icon_official_account_default_qr_code);
                    binding.holderRechargeChannelName.setText(R.string.recharge_channel_qr);
                    break;
                case 8192:
                    binding.holderRechargeChannelIcon.setImageResource(R.drawable.ic_channel_alipay);
                    binding.holderRechargeChannelName.setText(R.string.recharge_channel_alipay);
                    break;
                case 131072:
                case 262146:
                    binding.holderRechargeChannelIcon.setImageResource(R.drawable.ic_channel_pay_now_wechat);
                    binding.holderRechargeChannelName.setText(R.string.recharge_channel_paynow);
                    break;
            }

            // A new click handler is set on every bind and captures the current id, so a recycled
            // row reports its new channel.
            itemView.setOnClickListener(view -> onItemClick(channelId, view));
        }

        private void onItemClick(int channelId, View view) {
            // The row's context must be an Activity, or this cast throws ClassCastException.
            KeyboardUtils.hideKeyboard((Activity) itemView.getContext());
            // With no listener set, a tap only hides the keyboard.
            if (listener != null) {
                listener.onChannelSelected(channelId);
            }
        }
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    public interface OnChannelClickListener {
        void onChannelSelected(int channelId);
    }

}
