package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemOne;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemTwo;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemThree;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFour;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFive;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemSix;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemSeven;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final View divider;

    public ProfileItemBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull RoundedImageView avatarImage, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemOne, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemTwo, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemThree, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFour, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFive, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSix, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemSeven, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
