/*
 * Lists every achievement from the catalog as an inflated item, in one column or split across two,
 * with its title, description, date text and, for a locked achievement with progress, a percentage
 * and a progress ring. onContentShown builds the items with populateAchievements(false), and
 * onPrepared2 rebinds the existing item views in place with populateAchievements(true), so the
 * build pass must run first. Images load lazily: onScrollChanged attaches an image view to each
 * item inside the scroll viewport and detaches and recycles the image views of items outside it.
 * imageViews, imagePaths and unlockedFlags are all keyed by item position, and unlockedCount is
 * recounted on every pass for the title texts.
 */
package com.zalberio.completetrainerapps.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;

import achievements.AchievementCatalog;
import helpers.ImageLoader;
import helpers.ResourceUtils;
import strings.StringUtils;
import ui.ViewUtils;
import widgets.ProgressRingView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class AchievementsFragment extends FlexibleSpaceFragment {

    /**
     * currentColumn is where items are added; a single-column layout sets only currentColumn,
     * while a two-column layout sets left and right and a populate pass switches currentColumn
     * between them.
     */
    public LinearLayout leftColumn, rightColumn, currentColumn;
    /**
     * Each item's container, indexed by position; onScrollChanged walks this list to decide which
     * items need an image.
     */
    public final ArrayList<LinearLayout> itemLayouts = new ArrayList<>();
    public final Hashtable<Integer, ImageView> imageViews = new Hashtable<>();
    public final Hashtable<Integer, String> imagePaths = new Hashtable<>();
    public final Hashtable<Integer, Boolean> unlockedFlags = new Hashtable<>();
    /**
     * Pool of detached image views, reused before any new one is inflated.
     */
    public final ArrayList<ImageView> recycledImageViews = new ArrayList<>();
    public int ringSize = 0;
    public int ringStrokeWidth = 0;
    public int progressColor;
    /**
     * totalCount is taken from the length of the catalog id array in onCreateView and bounds every
     * populate loop.
     */
    public int unlockedCount = 0, totalCount = 0;
    /**
     * Format strings read once in onCreateView and reused for every item's date text.
     */
    public String defaultDateText, unlockedDateFormat, lockedDateFormat;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);
        rootView = inflateLayoutWithToolbar(R.layout.fragment_achievements_list, R.layout.pull_to_refresh_scroll_view,
                container, ViewUtils.resolveThemeAttr(
                        R.attr.toolbarAchievementsIcon, activity));

        // These collections live on the fragment instance, so they are cleared to drop entries
        // that belong to views from an earlier onCreateView.
        totalCount = ((String[]) AchievementCatalog.getInstance().ids).length;
        itemLayouts.clear();
        imageViews.clear();
        imagePaths.clear();
        unlockedFlags.clear();

        // The presence of the single-column view id decides which layout variant is in use.
        View contentColumn = rootView.findViewById(R.id.achievements_list_column);
        if (contentColumn != null) {
            currentColumn = (LinearLayout) contentColumn;
        } else {
            leftColumn = (LinearLayout) rootView.findViewById(R.id.achievements_list_column_left);
            rightColumn = (LinearLayout) rootView.findViewById(R.id.achievements_list_column_right);
        }

        setupScrollableContent(false);
        titleInHeader = true;
        // On tablets or screens at least 600dp wide, the title starts sliding 2.5 status bar
        // heights before maxScroll, floored at 0; for example, maxScroll 300 and status bar 60
        // give 150.
        if (activity.screenInfo.isTablet() || activity.screenInfo.getSmallestWidthDp() >= 600) {
            titleSlideStart = (int)Math.max(0, maxScroll - statusBarHeight * 2.5f);
        }

        ringSize = getResources().getDimensionPixelSize(R.dimen.achievement_progress_ring_size);
        ringStrokeWidth = getResources().getDimensionPixelSize(R.dimen.achievement_progress_ring_stroke_width);
        progressColor = ViewUtils.resolveThemeAttr(R.attr.highlightColor, activity);
        defaultDateText = getResources().getString(R.string.progress_achivement_unlocked_progress);
        unlockedDateFormat = getResources().getString(R.string.achievements_unlocked_on);
        lockedDateFormat = getResources().getString(R.string.achievements_no_progress_since);

        showContent(0);

        return rootView;
    }

    /**
     * Walks all achievement ids in catalog order, counting unlocked ones and either inflating a
     * new item per id (updateViews false) or rebinding the matching child view (true). With two
     * columns the switch to the right column happens at index (totalCount + 1) / 2: for 7
     * achievements, indexes 0 to 3 go left and 4 to 6 go right.
     */
    public final void populateAchievements(boolean updateViews) {
        // Each pass restarts in the left column so items in a two-column layout are split the same
        // way every time.
        if (leftColumn != null) {
            currentColumn = leftColumn;
        }

        AchievementCatalog catalog = AchievementCatalog.getInstance();
        String[] ids = (String[]) catalog.ids;
        String[] indexIds = (String[]) catalog.ids;
        unlockedCount = 0;
        for (int i = 0; i < totalCount; i++) {
            String id = ids[i];
            // Resource name of the achievement, empty if the id is unknown
            int nameIndex = ViewUtils.indexOf(indexIds, id);
            String stringName;
            if (nameIndex == -1) {
                stringName = "";
            } else {
                stringName = ((String[]) catalog.names)[nameIndex];
            }
            if (rightColumn != null && i == (totalCount + 1) / 2) {
                currentColumn = rightColumn;
            }
            // progress stays -1 for unlocked achievements and for those without progress, and
            // bindAchievementView then draws no ring. Example: 3 of a target of 12 gives 300 / 12
            // = 25 percent, using integer division.
            int progress = -1;
            if (!catalog.isUnlocked(id) && catalog.hasProgress(id)) {
                int countIndex = ViewUtils.indexOf(indexIds, id);
                progress = (catalog.getProgress(id) * 100) /
                        (countIndex == -1 ? 0 : ((int[]) catalog.targetCounts)[countIndex]);
            }

            boolean unlocked = catalog.isUnlocked(id);
            if (unlocked) {
                unlockedCount++;
            }

            if (updateViews) {
                LinearLayout columnLayout = currentColumn;
                // Right-column children are numbered from 0, so the index is offset by the left
                // column's child count; with 4 items on the left, item 5 maps to child 1.
                int viewIndex = columnLayout == rightColumn ? i - leftColumn.getChildCount() : i;
                View child = columnLayout.getChildAt(viewIndex);
                bindAchievementView(child, i,
                        AchievementCatalog.getTitleResId(stringName),
                        ResourceUtils.getResourceId(stringName + "_desc", "string"),
                        unlocked, progress, AchievementCatalog.getUnlockTime(id));
            } else {
                ViewGroup parent = currentColumn;
                int titleResId = AchievementCatalog.getTitleResId(stringName);
                int descResId = ResourceUtils.getResourceId(stringName + "_desc", "string");
                String imagePath = StringUtils.appendSuffix(stringName, ".png");
                long unlockTime = AchievementCatalog.getUnlockTime(id);

                // The item is inflated without attaching it, bound, and only then added to the
                // column.
                View inflatedView = layoutInflater.inflate(R.layout.achievement_item, currentColumn, false);
                LinearLayout container = inflatedView.findViewById(R.id.achievement_item_container);
                itemLayouts.add(container);
                // Only the image path is stored here; onScrollChanged loads the image once the
                // item is visible.
                imagePaths.put(i, imagePath);

                bindAchievementView(inflatedView, i, titleResId, descResId, unlocked, progress, unlockTime);

                parent.addView(inflatedView);
            }
        }

        // The title is refreshed after the pass because unlockedCount has just been recounted.
        setTitleText(String.format(getResources()
                        .getString(R.string.achievements_unlocked),
                unlockedCount));
    }

    /**
     * Shared by the build and update passes, so it must also work on a view that already holds a
     * ring from an earlier bind.
     */
    public final void bindAchievementView(View inflatedView, int position, int titleResId, int descResId, boolean unlocked, int progress, long unlockTime) {
        ((TextView) inflatedView.findViewById(R.id.achievement_item_title))
                .setText(titleResId);
        ((TextView) inflatedView.findViewById(R.id.achievement_item_desc))
                .setText(descResId);

        // Stored so that onScrollChanged can set the right alpha on an image attached later.
        unlockedFlags.put(position, unlocked);

        String dateText = defaultDateText;
        // unlockTime is in seconds, hence the multiplication by 1000; zero or less keeps the
        // default text, otherwise unlocked items use the unlocked-on format and locked ones the
        // no-progress-since format.
        if (unlockTime > 0) {
            DateFormat dateFormat =
                    DateFormat.getDateInstance(
                            DateFormat.MEDIUM, app.locale);
            String date = dateFormat.format(new Date(unlockTime * 1000));
            dateText = unlocked ? String.format(unlockedDateFormat, date)
                    : String.format(lockedDateFormat, date);
        }
        ((TextView) inflatedView.findViewById(R.id.achievement_item_time))
                .setText(dateText);

        RelativeLayout imageContainer = inflatedView.findViewById(R.id.achievement_item_container_image);
        // A ring from an earlier bind is always the last child and is removed so that rebinding
        // does not stack rings.
        if(imageContainer.getChildAt(imageContainer.getChildCount()-1) instanceof ProgressRingView) {
            imageContainer.removeViewAt(imageContainer.getChildCount()-1); // Remove progress bar
        }

        if (!unlocked && progress >=0) {
            TextView progressText = inflatedView.findViewById(R.id.achievement_item_progress_text);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(progress + "%");
            // The ring's sweep is progress * 360 / 100, so 25 percent gives 90 degrees.
            ProgressRingView ring = new ProgressRingView(this.ringStrokeWidth,
                    this.progressColor, progress * 360 / 100, activity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    this.ringSize, this.ringSize);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ring.setLayoutParams(layoutParams);
            imageContainer.addView(ring);
        }

        // Dim the image of locked achievements
        ImageView imageView = this.imageViews.get(position);
        // Only an image view that is attached right now is dimmed here; detached items get their
        // alpha from unlockedFlags when onScrollChanged reattaches them.
        if (imageView != null) {
            imageView.setImageAlpha(unlocked ? 255 : 50);
        }
    }

    @Override
    public final String getSubtitle() {
        // The subtitle is filled with the unlocked count and the total count.
        return String.format(getResources().getString(
                        R.string.achievements_number_of_unlocked),
                unlockedCount, totalCount);
    }

    @Override
    public final String getSubtitleHtml() {
        return super.getTitleText();
    }

    @Override
    public final String getTitleText() {
        return String.format(getResources()
                        .getString(R.string.achievements_unlocked),
                unlockedCount);
    }

    @Override
    public final void onScrollChanged(int y, boolean throttled, boolean dragging) {
        super.onScrollChanged(y, throttled, dragging);
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        for (int i = 0; i < itemLayouts.size(); ++i) {
            ImageView imageView = imageViews.get(i);
            // getLocalVisibleRect returns false when no part of the item is visible, and such an
            // item gives up its image view.
            if (!itemLayouts.get(i).getLocalVisibleRect(scrollBounds)) {
                // Clean
                if (imageView != null) {
                    // The image view sits at index 0 of the item's first child because it is
                    // inserted there when attached, which is why index 0 is removed.
                    RelativeLayout parentLayout = (RelativeLayout) itemLayouts.get(i).getChildAt(0);
                    parentLayout.removeViewAt(0); // Remove achievement image
                    imageView.setImageResource(0); // Free memory
                    imageViews.remove(i);
                    recycledImageViews.add(imageView);
                }
                continue;
            }
            // The item is visible, display preview
            RelativeLayout parentLayout = (RelativeLayout) itemLayouts.get(i).getChildAt(0);
            // Only visible items without an attached image get one, so scrolling among items that
            // are already visible does not reload their images.
            if (imageView == null) {
                // Reuse a recycled image view or inflate a new one
                if (!recycledImageViews.isEmpty()) {
                    imageView = recycledImageViews.remove(recycledImageViews.size() - 1);
                } else {
                    imageView = (ImageView) layoutInflater.inflate(R.layout.achievement_item_image, parentLayout, false);
                }
                imageViews.put(i, imageView);
                parentLayout.addView(imageView, 0);
                // Set the resource
                ImageLoader.loadImage(imagePaths.get(i), imageView);
                // Apply alpha
                Boolean unlocked = unlockedFlags.get(i);
                // A missing flag is treated as locked, which gives the dimmed alpha.
                imageView.setImageAlpha((unlocked != null && unlocked) ? 255 : 50);
            }
        }
    }

    @Override
    public final void onContentShown() {
        // Building items needs the activity's inflater and resources, so nothing is done while the
        // fragment is detached.
        if (!isAttached()) {
            return;
        }

        populateAchievements(false);
    }

    @Override
    public final void onPrepared2(int startMode) {
        // Only start modes 0 and 3 rebind the existing item views; any other mode leaves them
        // unchanged.
        if (startMode != 0 && startMode != 3) {
            return;
        }

        populateAchievements(true);
    }

}
