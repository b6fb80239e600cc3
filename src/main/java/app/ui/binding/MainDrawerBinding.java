/*
 * Builds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate creates the view tree and passes it to bind, which looks up thirty-one child ids one
 * after another and throws a NullPointerException naming the first id it cannot find. Once every
 * lookup succeeds, the root and the found views go positionally into the constructor, which stores
 * each view under the field named after the id it was found by. It sets no listeners or view
 * properties; it only collects references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.player.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerRoot;
    @NonNull
    public final ConstraintLayout appbarContent;
    @NonNull
    public final AppBarLayout appbarLayout;
    /**
     * bind fills this with the same DrawerLayout object as drawerRoot, since both come from
     * casting rootView; the constructor itself would accept two different layouts.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlarm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackgroundForeground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackgroundNavigation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivForegroundNavigation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSetting;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnDownload;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnFeedBack;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnRecent;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnReview;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnShare;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnSongs;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnTheme;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnTheme2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnTimer;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final SwitchMaterial switchNotification;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvRemainingTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearch;
    @NonNull
    public final TextView tvUpdateApp;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final ViewPager2 vpMain;

    @NonNull
    public final CoordinatorLayout coordinatorMain;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat groupNavigation;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat groupSetting;

    @NonNull
    public final NavigationView navView;

    /**
     * After drawerRoot, the parameters follow the alphabetical order of the field names, which
     * puts drawerLayout fifth. The parameter names do not match the fields: imageMenu goes into
     * ivAlarm, itemHome into lnDownload, and switchNightMode into switchNotification. Because many
     * parameters share a type, only position decides which field a view lands in.
     */
    public MainDrawerBinding(@NonNull DrawerLayout drawerRoot, @NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout contentFrame, @NonNull FrameLayout bottomFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat navigationContent, @NonNull androidx.appcompat.widget.LinearLayoutCompat navigationFooter, @NonNull androidx.appcompat.widget.AppCompatImageView imageMenu, @NonNull androidx.appcompat.widget.AppCompatImageView imageSearch, @NonNull androidx.appcompat.widget.AppCompatImageView imageHome, @NonNull androidx.appcompat.widget.AppCompatImageView imageBack, @NonNull androidx.appcompat.widget.AppCompatImageView imageAvatar, @NonNull androidx.appcompat.widget.AppCompatImageView imageClose, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemHome, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFavorite, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemDownload, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemHistory, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSettings, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemShare, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemRate, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFeedback, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemAbout, @NonNull NativeAdSmall nativeAd, @NonNull NavigationView navigationView, @NonNull SwitchMaterial switchNightMode, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,@NonNull TextView labelText, @NonNull TextView footerText, @NonNull ViewPager2 pager) {
        this.drawerRoot = drawerRoot;
        this.appbarContent = constraintLayout;
        this.appbarLayout = appBar;
        this.drawerLayout = drawerLayout;
        this.frameAds = contentFrame;
        this.framePlayer = bottomFrame;
        this.ivAlarm = imageMenu;
        this.ivBackground = imageSearch;
        this.ivBackgroundForeground = imageHome;
        this.ivBackgroundNavigation = imageBack;
        this.ivForegroundNavigation = imageAvatar;
        this.ivSetting = imageClose;
        this.lnDownload = itemHome;
        this.lnFeedBack = itemFavorite;
        this.lnRecent = itemDownload;
        this.lnReview = itemHistory;
        this.lnShare = itemSettings;
        this.lnSongs = itemShare;
        this.lnTheme = itemRate;
        this.lnTheme2 = itemFeedback;
        this.lnTimer = itemAbout;
        this.nativeAd = nativeAd;
        this.switchNotification = switchNightMode;
        this.tabLayout = tabLayout;
        this.tvRemainingTime = titleText;
        this.tvSearch = subtitleText;
        this.tvUpdateApp = labelText;
        this.tvVersion = footerText;
        this.vpMain = pager;
        this.coordinatorMain = coordinator;
        this.groupNavigation = navigationContent;
        this.groupSetting = navigationFooter;
        this.navView = navigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns drawerRoot, the view cast from rootView in bind; drawerLayout refers to the same
        // object.
        return drawerRoot;
    }

    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; a non-null parent only lends its layout params
        // here, and the actual attachment is the addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if an id is missing the exception is thrown while the
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static MainDrawerBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // Ids are tried in alphabetical order, and the first null breaks out with id still set
            // to that lookup. For example, if both ivSetting and tabLayout were absent, only
            // ivSetting would be reported and the later lookups would not run.
            id = R.id.appbarContent;
            // The generic findViewById casts its result to the local's type, so a view that has
            // this id but a different class fails with ClassCastException instead of the
            // missing-id message.
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.appbarLayout;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // Every lookup searches the whole tree under rootView, so nested views are found from
            // the root without first looking up their containers.
            id = R.id.coordinatorMain;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            // frameAds and framePlayer are both FrameLayouts and differ only in id, so two views
            // with swapped ids in the layout would land in swapped fields without any error.
            id = R.id.frameAds;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.framePlayer;
            FrameLayout bottomFrame = rootView.findViewById(id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.groupNavigation;
            androidx.appcompat.widget.LinearLayoutCompat navigationContent = rootView.findViewById(id);
            if (navigationContent == null) {
                break missingId;
            }

            id = R.id.groupSetting;
            androidx.appcompat.widget.LinearLayoutCompat navigationFooter = rootView.findViewById(id);
            if (navigationFooter == null) {
                break missingId;
            }

            // From here on, the locals carry names unrelated to their ids: imageMenu holds
            // ivAlarm, imageSearch holds ivBackground, and so on. Trace a view by its id, not by
            // its local name.
            id = R.id.ivAlarm;
            androidx.appcompat.widget.AppCompatImageView imageMenu = rootView.findViewById(id);
            if (imageMenu == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            androidx.appcompat.widget.AppCompatImageView imageSearch = rootView.findViewById(id);
            if (imageSearch == null) {
                break missingId;
            }

            id = R.id.ivBackgroundForeground;
            androidx.appcompat.widget.AppCompatImageView imageHome = rootView.findViewById(id);
            if (imageHome == null) {
                break missingId;
            }

            id = R.id.ivBackgroundNavigation;
            androidx.appcompat.widget.AppCompatImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.ivForegroundNavigation;
            androidx.appcompat.widget.AppCompatImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            androidx.appcompat.widget.AppCompatImageView imageClose = rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            // The nine LinearLayoutCompat rows, lnDownload to lnTimer, follow; since they share a
            // type, only the id decides which row fills which field.
            id = R.id.lnDownload;
            androidx.appcompat.widget.LinearLayoutCompat itemHome = rootView.findViewById(id);
            if (itemHome == null) {
                break missingId;
            }

            id = R.id.lnFeedBack;
            androidx.appcompat.widget.LinearLayoutCompat itemFavorite = rootView.findViewById(id);
            if (itemFavorite == null) {
                break missingId;
            }

            id = R.id.lnRecent;
            androidx.appcompat.widget.LinearLayoutCompat itemDownload = rootView.findViewById(id);
            if (itemDownload == null) {
                break missingId;
            }

            id = R.id.lnReview;
            androidx.appcompat.widget.LinearLayoutCompat itemHistory = rootView.findViewById(id);
            if (itemHistory == null) {
                break missingId;
            }

            id = R.id.lnShare;
            androidx.appcompat.widget.LinearLayoutCompat itemSettings = rootView.findViewById(id);
            if (itemSettings == null) {
                break missingId;
            }

            id = R.id.lnSongs;
            androidx.appcompat.widget.LinearLayoutCompat itemShare = rootView.findViewById(id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.lnTheme;
            androidx.appcompat.widget.LinearLayoutCompat itemRate = rootView.findViewById(id);
            if (itemRate == null) {
                break missingId;
            }

            id = R.id.lnTheme2;
            androidx.appcompat.widget.LinearLayoutCompat itemFeedback = rootView.findViewById(id);
            if (itemFeedback == null) {
                break missingId;
            }

            id = R.id.lnTimer;
            androidx.appcompat.widget.LinearLayoutCompat itemAbout = rootView.findViewById(id);
            if (itemAbout == null) {
                break missingId;
            }

            // The local and the field are typed NativeAdSmall, so the view with this id must be
            // that class or a subclass.
            id = R.id.nativeAd;
            NativeAdSmall nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                break missingId;
            }

            // navView is looked up only after the twenty-three ids before it, so a missing navView
            // is reported only when all of those exist.
            id = R.id.navView;
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.switchNotification;
            SwitchMaterial switchNightMode = rootView.findViewById(id);
            if (switchNightMode == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // titleText, subtitleText, labelText and footerText hold tvRemainingTime, tvSearch,
            // tvUpdateApp and tvVersion, in that order.
            id = R.id.tvRemainingTime;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // This lookup needs an AppCompatTextView or a subclass, while the tvRemainingTime,
            // tvUpdateApp and tvVersion lookups accept any TextView.
            id = R.id.tvSearch;
            androidx.appcompat.widget.AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvUpdateApp;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // vpMain is the last of the thirty-one lookups; getting past it means every required
            // view was found.
            id = R.id.vpMain;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // rootView is cast to DrawerLayout twice, for drawerRoot and drawerLayout; a root of
            // another class throws ClassCastException here, after all child lookups have passed.
            return new MainDrawerBinding((DrawerLayout) rootView, constraintLayout, appBar, coordinator, (DrawerLayout) rootView, contentFrame, bottomFrame, navigationContent, navigationFooter, imageMenu, imageSearch, imageHome, imageBack, imageAvatar, imageClose, itemHome, itemFavorite, itemDownload, itemHistory, itemSettings, itemShare, itemRate, itemFeedback, itemAbout, nativeAd, navigationView, switchNightMode, tabLayout, titleText, subtitleText, labelText, footerText, pager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code that wants to handle a layout
        // lacking one of these ids has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
