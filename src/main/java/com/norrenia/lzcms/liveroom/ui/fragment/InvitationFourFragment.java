/*
 * Renders a shareable invitation card from the fragment's arguments. onCreateView inflates the
 * card and keeps its views, and onViewCreated fills the avatar, cover, name, title and an app-name
 * line. It also requests a QR image of the address from ImageUtil.createQr, which is delivered
 * later through handler. getPicFilePath saves the card as an image, so it should run after the
 * views exist and the QR has loaded.
 */
package com.norrenia.lzcms.liveroom.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.lzcms.liveroom.R;
import com.norrenia.lzcms.liveroom.util.ImageUtil;

public class InvitationFourFragment extends Fragment {
    private static String ARG_PARAM1="param1";

    private RelativeLayout invitation_four_ll;
    private CircleImageView invitation_four_header;
    private TextView invitation_four_name;
    private ImageView invitation_four_img;
    private TextView invitation_four_title;
    private TextView invitation_four_time;
    private ImageView invitation_four_ewm;

    private String avatarUrl="";
    private String name="";
    private String cover_url="";
    private String title="";
    private String address;
    private long time;

    /**
     * The bundle passed in is set as the arguments itself. It should carry avatar_url, name,
     * cover_url, title, address and a long time, the keys read in onViewCreated.
     */
    public static InvitationFourFragment newInstance(Bundle bundle){
        InvitationFourFragment fragment=new InvitationFourFragment();
        Bundle args=new Bundle();
        args=bundle;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_invitation_four,null);

        // Kept as a field because getPicFilePath turns this root layout, with all its children,
        // into the saved picture.
        invitation_four_ll = (RelativeLayout) view.findViewById(R.id.invitation_four_ll);
        invitation_four_header = ((CircleImageView)view.findViewById(R.id.invitation_four_header));
        invitation_four_name     = ((TextView)view.findViewById(R.id.invitation_four_name));
        invitation_four_img   = ((ImageView)view.findViewById(R.id.invitation_four_img));
        invitation_four_title  = ((TextView)view.findViewById(R.id.invitation_four_title));
        invitation_four_time = (TextView)view.findViewById(R.id.invitation_four_time);
        invitation_four_ewm  = ((ImageView)view.findViewById(R.id.invitation_four_ewm));
        return view;
    }

    /**
     * Returns the path ImageUtil gives for the saved bitmap of the card. Before onCreateView has
     * run, the view passed is null.
     */
    public String getPicFilePath(){
        return ImageUtil.saveCustomViewBitmap(getActivity(),invitation_four_ll);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle=getArguments();
        // With no arguments, the strings keep their empty defaults, address stays null and time
        // stays 0. An absent key makes getString return null in place of the empty default.
        if (bundle!=null){
            avatarUrl=bundle.getString("avatar_url");
            name=bundle.getString("name");
            cover_url=bundle.getString("cover_url");
            title=bundle.getString("title");
            address=bundle.getString("address");
            time=bundle.getLong("time");
        }

        invitation_four_name.setText(name);

        ImageManager.getImageLoader().loadImage(invitation_four_header,avatarUrl);

        ImageManager.getImageLoader().loadImage(invitation_four_img, cover_url, new ImageOptions.Builder()
                .setPlaceholderId(R.drawable.live_video_default_bg)
                .setErrorId(R.drawable.live_video_default_bg).build());

        invitation_four_title.setText(title);

        ImageUtil.createQr(address,getActivity(),handler);

        // Zero time means no date is shown, just @ and the app name. Any other value appends a
        // space and the time in yyyy.MM.dd form.
        if (time==0){
            invitation_four_time.setText("@"+ StringUtil.getAppName(getActivity()));
        }else {
            invitation_four_time.setText("@"+ StringUtil.getAppName(getActivity())+" "+StringUtil.getTimeString("yyyy.MM.dd",time));
        }
    }

    /**
     * Built by the no-argument constructor during fragment construction, so it runs on that
     * thread's Looper. Only what == 1 is acted on, with obj cast to the String of the QR image to
     * load; other codes do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {
                    ImageManager.getImageLoader().loadImage(invitation_four_ewm, (String)msg.obj, new ImageOptions.Builder()
                            .setPlaceholderId(R.drawable.live_video_default_bg)
                            .setErrorId(R.drawable.live_video_default_bg).build());
                    break;
                }
            }
        }
    };
}
