package com.alipay.mobile.beecapture;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int mp_beecaptuer_effect_select_pop_up=0x7f01003d;
        public static final int mp_beecapture_effect_select_pop_down=0x7f01003e;
        public static final int mp_beecapture_record_count_down_bar=0x7f01003f;
    }
    public static final class color {
        private color() {}
        public static final int captureBlue=0x7f060095;
        public static final int colorLandscapeBarBg=0x7f0600a3;
        public static final int colorPortraitBarBg=0x7f0600a5;
        public static final int colorRecordCancel=0x7f0600a9;
        public static final int colorRecordNormal=0x7f0600aa;
        public static final int colorRed=0x7f0600ab;
        public static final int colorWhite=0x7f0600ad;
        public static final int default_cover_color=0x7f0600eb;
        public static final int default_drawable_color=0x7f0600ec;
        public static final int effect_package_bg=0x7f060119;
        public static final int et_hint_color=0x7f06011e;
        public static final int feed_content_user_name_color=0x7f06011f;
        public static final int feed_message_left_text_delete=0x7f060120;
        public static final int feed_message_left_text_normal=0x7f060121;
        public static final int feed_option_seprator=0x7f060122;
        public static final int filter_et_bg=0x7f060124;
        public static final int filter_genericbtn_color=0x7f060125;
        public static final int filter_selected_color=0x7f060126;
        public static final int filter_unselected_color=0x7f060127;
        public static final int home_feed_name_link_pressed=0x7f060144;
        public static final int home_feed_text_pressed=0x7f060145;
        public static final int home_header_seprator_line=0x7f060146;
        public static final int item_update_bg_normal=0x7f06014c;
        public static final int item_update_bg_pressed=0x7f06014d;
        public static final int life_emotion_line_color=0x7f06014f;
        public static final int life_item_text_color=0x7f060150;
        public static final int life_item_unknown_back_color=0x7f060151;
        public static final int life_item_unknown_text_color=0x7f060152;
        public static final int list_background=0x7f060155;
        public static final int list_divider=0x7f060156;
        public static final int list_footer_normal=0x7f060157;
        public static final int list_footer_pressed=0x7f060158;
        public static final int list_selected=0x7f06015a;
        public static final int live_entrance_bg=0x7f06015b;
        public static final int option_menu_normal=0x7f0601bd;
        public static final int option_menu_pressed=0x7f0601be;
        public static final int option_str_color=0x7f0601bf;
        public static final int option_str_pressed_color=0x7f0601c0;
        public static final int personal_text_type_bg_color=0x7f0601c9;
        public static final int press_cover_color=0x7f060200;
        public static final int press_personal_text_type_bg_color=0x7f060201;
        public static final int record_btn_inside=0x7f060210;
        public static final int record_console_bg=0x7f060211;
        public static final int send_to_activity_name=0x7f06021c;
        public static final int send_to_activity_permissions_tip=0x7f06021d;
        public static final int send_to_activity_tip=0x7f06021e;
        public static final int send_to_bg=0x7f06021f;
        public static final int seprator_line=0x7f060220;
        public static final int social_searchTextColor=0x7f060222;
        public static final int social_searchTextColorHT=0x7f060223;
        public static final int social_search_Blue=0x7f060224;
        public static final int social_search_BlueHT=0x7f060225;
        public static final int textBlack=0x7f060237;
        public static final int textBlack_username_shadow=0x7f060238;
        public static final int textColorRed=0x7f060239;
        public static final int text_color_grey=0x7f06023e;
        public static final int text_color_red=0x7f06023f;
        public static final int title_resource_alpha=0x7f060252;
        public static final int tl_edit_line_color=0x7f060255;
        public static final int tl_home_background=0x7f060256;
        public static final int tl_homeline_edit_color=0x7f060257;
        public static final int tl_life_personal_bg=0x7f060258;
        public static final int tl_life_personal_list_pull_bg=0x7f060259;
        public static final int tl_reply_bg=0x7f06025a;
    }
    public static final class dimen {
        private dimen() {}
        public static final int cancel_record_distance=0x7f0700e0;
        public static final int capture_console_height=0x7f0700e1;
        public static final int circle_radius=0x7f0700ea;
        public static final int di_bottom_control_height=0x7f070136;
        public static final int di_center_tip_height=0x7f070137;
        public static final int di_center_tip_margin=0x7f070138;
        public static final int di_landscape_left_control_panel_width=0x7f07013a;
        public static final int di_landscape_top_control_panel_height=0x7f07013b;
        public static final int di_portrait_extend_hint_height=0x7f07013c;
        public static final int di_preview_action_btn_gap=0x7f07013d;
        public static final int di_preview_action_btn_w_h=0x7f07013e;
        public static final int di_top_control_height=0x7f07013f;
        public static final int drawable_ring_size=0x7f07017c;
        public static final int latest_record_margin_left=0x7f0701c8;
        public static final int record_btn_diameter=0x7f0702df;
        public static final int record_btn_inside_bg=0x7f0702e0;
        public static final int record_btn_inside_corner_to=0x7f0702e1;
        public static final int record_btn_inside_rec=0x7f0702e2;
        public static final int ring_radius=0x7f0702e3;
        public static final int ring_width=0x7f0702e4;
        public static final int target_circle_radius=0x7f070318;
        public static final int target_ring_radius=0x7f070319;
        public static final int target_ring_width=0x7f07031a;
    }
    public static final class drawable {
        private drawable() {}
        public static final int beauty_seek=0x7f080096;
        public static final int bg_capture_tips=0x7f080098;
        public static final int bg_effect=0x7f080099;
        public static final int capture_indicator=0x7f0800d8;
        public static final int dr_latest_record_media=0x7f080102;
        public static final int dr_preview_btn_bg_normal=0x7f080104;
        public static final int dr_preview_btn_bg_selected=0x7f080105;
        public static final int drawable_default=0x7f08010f;
        public static final int ic_beauty_off=0x7f08018e;
        public static final int ic_beauty_on=0x7f08018f;
        public static final int ic_beauty_seek_thumb=0x7f080190;
        public static final int ic_camera_prepare=0x7f080193;
        public static final int ic_capture_normal=0x7f080195;
        public static final int ic_capture_pressed=0x7f080196;
        public static final int ic_change_camera=0x7f080197;
        public static final int ic_clear=0x7f08019c;
        public static final int ic_close_panel=0x7f08019e;
        public static final int ic_download=0x7f0801a3;
        public static final int ic_effect=0x7f0801a6;
        public static final int ic_filter=0x7f0801a8;
        public static final int ic_flash_off=0x7f0801a9;
        public static final int ic_flash_on=0x7f0801aa;
        public static final int ic_no_face=0x7f0801b8;
        public static final int ic_record_disabled=0x7f0801b9;
        public static final int ic_scan_effect=0x7f0801bb;
        public static final int ic_take_picture=0x7f0801be;
        public static final int ic_ue_clear=0x7f0801bf;
        public static final int ic_ue_close_pannel=0x7f0801c0;
        public static final int ic_ue_i_konw=0x7f0801c1;
        public static final int ic_used=0x7f0801c2;
        public static final int ic_used_selected=0x7f0801c3;
        public static final int selector_capture_v2_btn=0x7f0802e9;
        public static final int transeparent=0x7f080340;
        public static final int video_tips_common_bg=0x7f08035e;
        public static final int video_tips_waring_bg=0x7f08035f;
    }
    public static final class id {
        private id() {}
        public static final int bottomBar=0x7f0900b8;
        public static final int bt_latest_record_entry=0x7f0900c8;
        public static final int btnEffectSelect=0x7f0900ce;
        public static final int btnEffectSelect2=0x7f0900cf;
        public static final int btnFilter=0x7f0900d0;
        public static final int btnRecord=0x7f0900d3;
        public static final int btn_capture=0x7f0900d8;
        public static final int cameraContainer=0x7f0900e4;
        public static final int capture_mask=0x7f0900f0;
        public static final int clear=0x7f090110;
        public static final int clearHint=0x7f090112;
        public static final int control_panel=0x7f09012a;
        public static final int coverView=0x7f090139;
        public static final int effectGuide=0x7f09018a;
        public static final int effectIKnow=0x7f09018b;
        public static final int effectSelectView=0x7f09018c;
        public static final int effect_list=0x7f09018d;
        public static final int filterList=0x7f0901b1;
        public static final int filterSelectView=0x7f0901b2;
        public static final int fl_center_image_container=0x7f0901bf;
        public static final int guideViewStub=0x7f0901e6;
        public static final int hideHint=0x7f09027e;
        public static final int hidePannel=0x7f09027f;
        public static final int indicator_capture=0x7f0902b9;
        public static final int indicator_video=0x7f0902ba;
        public static final int ivBack=0x7f0902e7;
        public static final int ivBeauty=0x7f0902e8;
        public static final int ivCameraPrepare=0x7f0902e9;
        public static final int ivChangeCamera=0x7f0902ea;
        public static final int ivDownload=0x7f0902ed;
        public static final int ivEffect=0x7f0902ef;
        public static final int ivFilter=0x7f0902f2;
        public static final int ivFlash=0x7f0902f3;
        public static final int ivHideFilterPanel=0x7f0902f5;
        public static final int ivHidePanel=0x7f0902f6;
        public static final int ivNoFace=0x7f0902fa;
        public static final int ivPackage=0x7f0902fb;
        public static final int iv_capture_image=0x7f090303;
        public static final int iv_flash=0x7f09030b;
        public static final int iv_focus=0x7f09030c;
        public static final int iv_guide=0x7f09030f;
        public static final int iv_preview=0x7f09031a;
        public static final int iv_sample=0x7f09031b;
        public static final int iv_scan_effect=0x7f09031c;
        public static final int llOptions=0x7f09035b;
        public static final int ll_action_btn_zone=0x7f09035c;
        public static final int mode_index=0x7f0903ae;
        public static final int package_list=0x7f090403;
        public static final int portrait_content_container=0x7f09043d;
        public static final int previewIv=0x7f090442;
        public static final int progress=0x7f090445;
        public static final int pure_tip_panel=0x7f090453;
        public static final int recordProgress=0x7f090460;
        public static final int rl_capture_content=0x7f090487;
        public static final int rl_landscape_content=0x7f090489;
        public static final int rl_portrait_capture_content=0x7f09048c;
        public static final int takeAgain=0x7f090551;
        public static final int takePicture=0x7f090552;
        public static final int tips=0x7f090581;
        public static final int tips_common=0x7f090582;
        public static final int title=0x7f090585;
        public static final int title_panel=0x7f090594;
        public static final int top_tips=0x7f0905a3;
        public static final int tvFilterName=0x7f0905b4;
        public static final int tvTitle=0x7f0905bb;
        public static final int tv_center_tip=0x7f0905ca;
        public static final int tv_scene=0x7f0905f6;
        public static final int tv_tips=0x7f090605;
        public static final int usePhoto=0x7f090620;
        public static final int v_full_screen_top_place_holder=0x7f090625;
        public static final int v_left_mask=0x7f090626;
        public static final int videoRecord=0x7f090631;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_capture_v2=0x7f0c001e;
        public static final int activity_capture_v2_landscape=0x7f0c001f;
        public static final int activity_landscape_capture_preview=0x7f0c0028;
        public static final int activity_portait_capture_preview=0x7f0c0035;
        public static final int activity_portrait_capture_extend=0x7f0c0036;
        public static final int mp_beecapture_activity_capture=0x7f0c0106;
        public static final int mp_beecapture_activity_capture_for_car_insurance=0x7f0c0107;
        public static final int mp_beecapture_activity_record_preview=0x7f0c0108;
        public static final int mp_beecapture_guide_view=0x7f0c0109;
        public static final int view_capture_btn=0x7f0c0194;
        public static final int view_center_tips=0x7f0c0198;
        public static final int view_effect_item=0x7f0c019d;
        public static final int view_effect_package_item=0x7f0c019e;
        public static final int view_effect_select=0x7f0c019f;
        public static final int view_filter_item=0x7f0c01a1;
        public static final int view_filter_select=0x7f0c01a2;
        public static final int view_guide=0x7f0c01a5;
        public static final int view_title_bar=0x7f0c01aa;
        public static final int view_title_bar_landscape=0x7f0c01ab;
    }
    public static final class string {
        private string() {}
        public static final int back=0x7f110038;
        public static final int cancel=0x7f110046;
        public static final int capture=0x7f11004b;
        public static final int clear_water_mark=0x7f110056;
        public static final int confirm=0x7f110087;
        public static final int filter_name_heibai=0x7f1100bb;
        public static final int filter_name_rixi=0x7f1100bc;
        public static final int filter_name_tianmei=0x7f1100bd;
        public static final int filter_name_yuanpian=0x7f1100be;
        public static final int flashlight_closed=0x7f1100c3;
        public static final int flashlight_opend=0x7f1100c4;
        public static final int latest_14day_video=0x7f110236;
        public static final int latest_used=0x7f110237;
        public static final int loading=0x7f11023a;
        public static final int no_face_detected=0x7f1102c6;
        public static final int open_filter_panel=0x7f1102d6;
        public static final int open_water_mark_panel=0x7f1102d9;
        public static final int record_again=0x7f110339;
        public static final int record_video=0x7f11033a;
        public static final int remove_filter_panel=0x7f110343;
        public static final int remove_guide=0x7f110344;
        public static final int remove_water_mark_panel=0x7f110345;
        public static final int send=0x7f11035f;
        public static final int str_add_one_more=0x7f110397;
        public static final int str_done=0x7f11039b;
        public static final int switch_to_back_camera=0x7f1103b9;
        public static final int switch_to_front_camera=0x7f1103ba;
        public static final int take_photo=0x7f1103bf;
        public static final int tips_beauty_off=0x7f1103cf;
        public static final int tips_beauty_on=0x7f1103d0;
        public static final int tips_camera_error=0x7f1103d1;
        public static final int tips_leave_to_cancel=0x7f1103d2;
        public static final int tips_mic_error=0x7f1103d3;
        public static final int tips_press_to_record=0x7f1103d4;
        public static final int tips_record_too_short=0x7f1103d5;
        public static final int tips_sdcard_error=0x7f1103d6;
        public static final int tips_sdcard_not_enough=0x7f1103d7;
        public static final int tips_take_pic_error=0x7f1103d8;
        public static final int tips_unable_to_flush=0x7f1103d9;
        public static final int tips_up_to_cancel=0x7f1103da;
        public static final int turn_off_beauty=0x7f1103f3;
        public static final int turn_off_flash=0x7f1103f4;
        public static final int turn_on_beauty=0x7f1103f5;
        public static final int turn_on_flash=0x7f1103f6;
        public static final int use_photo=0x7f110402;
        public static final int video=0x7f110403;
        public static final int video_tips_double_click=0x7f110408;
    }
    public static final class style {
        private style() {}
        public static final int sty_capture_preview_action_btn=0x7f120345;
    }
}
