/*
 * Shows onboarding pages in a RecyclerView, one item per page, each displaying only the page's
 * image. onCreateViewHolder inflates the item layout and wraps it in an OnboardingViewHolder,
 * which looks up the ImageView once, so onBindViewHolder only sets that view's image from the page
 * at the given position.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalia.elitoboro.R;

import app.onboarding.model.OnboardingPage;

import java.util.List;

public class OnboardingAdapter extends RecyclerView.Adapter {
    public List<OnboardingPage> items;

    /**
     * The list is kept by reference, so item counts and binding reflect any later changes the
     * caller makes to it.
     */
    public OnboardingAdapter(List<OnboardingPage> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        return new OnboardingViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_container_onboarding,
                        parent,
                        false
                )
        );
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OnboardingViewHolder instances.
     */
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        ((OnboardingViewHolder) holder).imageOnboarding.setImageResource(items.get(position).imageRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageOnboarding;

        public OnboardingViewHolder(View itemView) {
            super(itemView);
            imageOnboarding = itemView.findViewById(R.id.imageOnboarding);
        }
    }
}
