package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerRoot;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageClose;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemHome;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFavorite;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemDownload;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemHistory;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemSettings;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemShare;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemRate;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFeedback;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemAbout;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final SwitchMaterial switchNightMode;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ViewPager2 pager;

    public MainDrawerBinding(@NonNull DrawerLayout drawerRoot, @NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout contentFrame, @NonNull FrameLayout bottomFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat navigationContent, @NonNull androidx.appcompat.widget.LinearLayoutCompat navigationFooter, @NonNull androidx.appcompat.widget.AppCompatImageView imageMenu, @NonNull androidx.appcompat.widget.AppCompatImageView imageSearch, @NonNull androidx.appcompat.widget.AppCompatImageView imageHome, @NonNull androidx.appcompat.widget.AppCompatImageView imageBack, @NonNull androidx.appcompat.widget.AppCompatImageView imageAvatar, @NonNull androidx.appcompat.widget.AppCompatImageView imageClose, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemHome, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFavorite, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemDownload, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemHistory, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSettings, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemShare, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemRate, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFeedback, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemAbout, @NonNull NativeAdSmall nativeAd, @NonNull NavigationView navigationView, @NonNull SwitchMaterial switchNightMode, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,@NonNull TextView labelText, @NonNull TextView footerText, @NonNull ViewPager2 pager) {
        this.drawerRoot = drawerRoot;
        this.constraintLayout = constraintLayout;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.imageMenu = imageMenu;
        this.imageSearch = imageSearch;
        this.imageHome = imageHome;
        this.imageBack = imageBack;
        this.imageAvatar = imageAvatar;
        this.imageClose = imageClose;
        this.itemHome = itemHome;
        this.itemFavorite = itemFavorite;
        this.itemDownload = itemDownload;
        this.itemHistory = itemHistory;
        this.itemSettings = itemSettings;
        this.itemShare = itemShare;
        this.itemRate = itemRate;
        this.itemFeedback = itemFeedback;
        this.itemAbout = itemAbout;
        this.nativeAd = nativeAd;
        this.switchNightMode = switchNightMode;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return drawerRoot;
    }
}
