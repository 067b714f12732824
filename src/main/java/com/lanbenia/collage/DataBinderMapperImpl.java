/*
 * Resolves data binding objects for 76 layouts and translates binding-variable ids and root-view
 * tags back to names and resource ids. getDataBinder turns a layout resource id into a dense
 * internal id 1–76 through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and sends ids
 * 1–50 to createBindingFirstGroup and 51–76 to createBindingSecondGroup, which check the tag
 * before constructing the binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The three tables are
 * static, filled once by static initializers and afterwards only read here, so instances carry no
 * state of their own.
 */
package com.lanbenia.collage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityEditBinding;
import app.databinding.FragmentPairBinding;
import app.databinding.ActivityHorizontalLinkBinding;
import app.databinding.IconItemBindingImpl;
import app.databinding.FragmentHostBindingImpl;
import app.databinding.ViewTextBindingImpl;
import app.databinding.ActivityResultBindingImpl;
import app.databinding.FrameToolbarBindingImpl;
import app.databinding.ActivityVerticalLinkBinding;
import app.databinding.DialogEditAddTextBinding;
import app.databinding.DialogLoadingBinding;
import app.databinding.RadioEditBindingImpl;
import app.databinding.ActionDialogBindingImpl;
import app.databinding.BrightnessFragmentBindingImpl;
import app.databinding.FragmentEditAdjustContrastBinding;
import app.databinding.AdjustTransparencyBinding;
import app.databinding.FragmentEditBgToEditBinding;
import app.databinding.WorkSpaceTabsBindingImpl;
import app.databinding.CutToEditBindingImpl;
import app.databinding.WorkSpaceTabBindingImpl;
import app.databinding.FreeCollageBindingImpl;
import app.databinding.FragmentEditFreeCollageWorkspaceDefaultBinding;
import app.databinding.FragmentEditNormalCollageBinding;
import app.databinding.FragmentEditNormalCollageWorkspaceDefaultBinding;
import app.databinding.EditFragmentBindingImpl;
import app.databinding.WorkspaceTabsBindingImpl;
import app.databinding.PosterCollageFragmentBindingImpl;
import app.databinding.FragmentEditPosterCollageWorkspaceDefaultBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.FragmentEditWorkspaceAspectRatioListBinding;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.FragmentEditWorkspaceBackgroundLocalImageBindingImpl;
import app.databinding.FragmentEditWorkspaceBorderBinding;
import app.databinding.FragmentEditWorkspaceFreeBinding;
import app.databinding.FragmentEditWorkspaceFreeColorBinding;
import app.databinding.FragmentEditWorkspaceFreeLocalImageBindingImpl;
import app.databinding.FragmentEditWorkspaceFreeOnlineImageBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.FragmentEditWorkspaceStickerBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.FragmentEditWorkspaceStickerOnlineImageBinding;
import app.databinding.RecyclerContentBindingImpl;
import app.databinding.RecyclerTitleBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.FragmentGalleryAlbumListBinding;
import app.databinding.FragmentGalleryHomeBinding;
import app.databinding.FragmentGalleryMediaListBinding;
import app.databinding.ItemBindingImpl;
import app.databinding.HorizontalLinkBindingImpl;
import app.databinding.VerticalLinkFragmentBindingImpl;
import app.databinding.FragmentMainHomeBinding;
import app.databinding.ResultHomeImplBinding;
import app.databinding.ListItemEditAdjustToolBinding;
import app.databinding.AspectRatioBindingImpl;
import app.databinding.ColorBackgroundBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.LayoutViewBindingImpl;
import app.databinding.ListItemEditOnlineCategoryBinding;
import app.databinding.ListItemEditOnlineCategoryForTabBinding;
import app.databinding.ListItemEditOnlineImageBinding;
import app.databinding.ImageClickBindingImpl;
import app.databinding.ImagePickerBindingImpl;
import app.databinding.ListItemEditTextColorBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ListItemGalleryCameraBinding;
import app.databinding.ItemTextBindingImpl;
import app.databinding.SelectableImageBindingImpl;
import app.databinding.ClickableImageBinding;
import app.databinding.ThreeImageBindingImpl;
import app.databinding.ListItemLinkVerticalBindingImpl;
import app.databinding.ListItemMaterialBinding;
import app.databinding.ListItemNativeBinding;
import app.databinding.ListItemSimpleToolBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup answered by this mapper comes from static tables, so any number of instances behave
 * identically. Adding or removing a layout means keeping four places in step: a LAYOUT_ constant,
 * its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the group method that (id - 1) / 50 selects,
 * and the tag key in InnerLayoutIdLookup. If the first three disagree, getDataBinder returns null
 * or throws for that layout; if the last is missing, getLayoutId returns 0 for its tag while
 * getDataBinder still works.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not a layout of this mapper". The ids must stay dense and
   * ascending, since the group split in getDataBinder is pure arithmetic on the value and does not
   * consult names.
   */
  private static final int LAYOUT_ACTIVITYEDIT = 1;

  /**
   * Each constant only matters through its value; the name is used solely as a case label, so two
   * constants sharing a value would make the group switch fail to compile with a duplicate case
   * label.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 2;

  private static final int LAYOUT_ACTIVITYHORIZONTALLINK = 3;

  private static final int LAYOUT_ACTIVITYINDEX = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYOPENTEMPLATE = 6;

  private static final int LAYOUT_ACTIVITYRESULT = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYVERTICALLINK = 9;

  private static final int LAYOUT_DIALOGEDITADDTEXT = 10;

  private static final int LAYOUT_DIALOGLOADING = 11;

  private static final int LAYOUT_DIALOGRESOLUTIONCHOOSER = 12;

  private static final int LAYOUT_DIALOGTIPS = 13;

  private static final int LAYOUT_FRAGMENTEDITADJUSTBRIGHTNESS = 14;

  private static final int LAYOUT_FRAGMENTEDITADJUSTCONTRAST = 15;

  private static final int LAYOUT_FRAGMENTEDITADJUSTTRANSPARENCY = 16;

  private static final int LAYOUT_FRAGMENTEDITBGTOEDIT = 17;

  private static final int LAYOUT_FRAGMENTEDITBGTOEDITWORKSPACEDEFAULT = 18;

  private static final int LAYOUT_FRAGMENTEDITCUTTOEDIT = 19;

  private static final int LAYOUT_FRAGMENTEDITCUTTOEDITWORKSPACEDEFAULT = 20;

  private static final int LAYOUT_FRAGMENTEDITFREECOLLAGE = 21;

  private static final int LAYOUT_FRAGMENTEDITFREECOLLAGEWORKSPACEDEFAULT = 22;

  private static final int LAYOUT_FRAGMENTEDITNORMALCOLLAGE = 23;

  private static final int LAYOUT_FRAGMENTEDITNORMALCOLLAGEWORKSPACEDEFAULT = 24;

  private static final int LAYOUT_FRAGMENTEDITNORMALEDIT = 25;

  private static final int LAYOUT_FRAGMENTEDITNORMALEDITWORKSPACEDEFAULT = 26;

  private static final int LAYOUT_FRAGMENTEDITPOSTERCOLLAGE = 27;

  private static final int LAYOUT_FRAGMENTEDITPOSTERCOLLAGEWORKSPACEDEFAULT = 28;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEADJUST = 29;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEASPECTRATIOLIST = 30;

  /**
   * The spelling of this constant is repeated in the resource name, in the tag string compared in
   * createBindingFirstGroup and in the InnerLayoutIdLookup key; all occurrences of the tag text
   * must stay identical, or the equals check fails and an IllegalArgumentException is thrown for
   * this layout.
   */
  private static final int LAYOUT_FRAGMENTEDITWORKSPACEBACKGOUNDONLINEIMAGE = 31;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUND = 32;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDCOLOR = 33;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDLOCALIMAGE = 34;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEBORDER = 35;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEFREE = 36;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEFREECOLOR = 37;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEFREELOCALIMAGE = 38;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACEFREEONLINEIMAGE = 39;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACELAYOUT = 40;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACESTICKER = 41;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACESTICKERGALLERYIMAGE = 42;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACESTICKERONLINEIMAGE = 43;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACESTICKERSAVEDIMAGE = 44;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACETEMPLATELIST = 45;

  private static final int LAYOUT_FRAGMENTEDITWORKSPACETEXT = 46;

  private static final int LAYOUT_FRAGMENTGALLERYALBUMDETAILS = 47;

  private static final int LAYOUT_FRAGMENTGALLERYALBUMLIST = 48;

  private static final int LAYOUT_FRAGMENTGALLERYHOME = 49;

  /**
   * Value 50 is the last id of the first group: (50 - 1) / 50 = 0, so it is handled by
   * createBindingFirstGroup, whose switch ends with this case.
   */
  private static final int LAYOUT_FRAGMENTGALLERYMEDIALIST = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so this layout and every later one are
   * handled by createBindingSecondGroup; moving a layout across the 50/51 boundary also means
   * moving its case to the other method.
   */
  private static final int LAYOUT_FRAGMENTGALLERYSELECTEDLIST = 51;

  private static final int LAYOUT_FRAGMENTLINKHORIZONTAL = 52;

  private static final int LAYOUT_FRAGMENTLINKVERTICAL = 53;

  private static final int LAYOUT_FRAGMENTMAINHOME = 54;

  private static final int LAYOUT_FRAGMENTRESULTHOME = 55;

  private static final int LAYOUT_LISTITEMEDITADJUSTTOOL = 56;

  private static final int LAYOUT_LISTITEMEDITASPECTRATIO = 57;

  private static final int LAYOUT_LISTITEMEDITBACKGROUNDCOLOR = 58;

  private static final int LAYOUT_LISTITEMEDITLAYOUTADD = 59;

  private static final int LAYOUT_LISTITEMEDITLAYOUTITEM = 60;

  private static final int LAYOUT_LISTITEMEDITONLINECATEGORY = 61;

  private static final int LAYOUT_LISTITEMEDITONLINECATEGORYFORTAB = 62;

  private static final int LAYOUT_LISTITEMEDITONLINEIMAGE = 63;

  private static final int LAYOUT_LISTITEMEDITSAVEDIMAGE = 64;

  private static final int LAYOUT_LISTITEMEDITTEMPLATE = 65;

  private static final int LAYOUT_LISTITEMEDITTEXTCOLOR = 66;

  private static final int LAYOUT_LISTITEMGALLERYALBUM = 67;

  private static final int LAYOUT_LISTITEMGALLERYCAMERA = 68;

  private static final int LAYOUT_LISTITEMGALLERYDATE = 69;

  private static final int LAYOUT_LISTITEMGALLERYIMAGE = 70;

  private static final int LAYOUT_LISTITEMGALLERYSELECTEDIMAGE = 71;

  private static final int LAYOUT_LISTITEMLINKHORIZONTAL = 72;

  private static final int LAYOUT_LISTITEMLINKVERTICAL = 73;

  private static final int LAYOUT_LISTITEMMATERIAL = 74;

  private static final int LAYOUT_LISTITEMNATIVE = 75;

  /**
   * Highest internal id: (76 - 1) / 50 = 1, still in the second group. Ids 101 and above would
   * compute group 2, for which getDataBinder has no case, so such a layout would silently get a
   * null binding until a third group method and case are added.
   */
  private static final int LAYOUT_LISTITEMSIMPLETOOL = 76;

  /**
   * Keys are layout resource ids from R.layout and values are the internal ids above; the initial
   * capacity 76 equals the number of entries put in the static block, so the backing arrays need
   * no growth while it fills. Any resource id not put here reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Java runs static initializers in textual order, so this block fills the array declared just
    // above on class load, before any method of the class can run. SparseIntArray.put replaces an
    // existing key, so listing one resource id twice would keep only the later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_horizontal_link, LAYOUT_ACTIVITYHORIZONTALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_open_template, LAYOUT_ACTIVITYOPENTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.activity_vertical_link, LAYOUT_ACTIVITYVERTICALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.dialog_edit_add_text, LAYOUT_DIALOGEDITADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.dialog_resolution_chooser, LAYOUT_DIALOGRESOLUTIONCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_adjust_brightness, LAYOUT_FRAGMENTEDITADJUSTBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_adjust_contrast, LAYOUT_FRAGMENTEDITADJUSTCONTRAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_adjust_transparency, LAYOUT_FRAGMENTEDITADJUSTTRANSPARENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_bg_to_edit, LAYOUT_FRAGMENTEDITBGTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_bg_to_edit_workspace_default, LAYOUT_FRAGMENTEDITBGTOEDITWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_cut_to_edit, LAYOUT_FRAGMENTEDITCUTTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_cut_to_edit_workspace_default, LAYOUT_FRAGMENTEDITCUTTOEDITWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_free_collage, LAYOUT_FRAGMENTEDITFREECOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_free_collage_workspace_default, LAYOUT_FRAGMENTEDITFREECOLLAGEWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_normal_collage, LAYOUT_FRAGMENTEDITNORMALCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_normal_collage_workspace_default, LAYOUT_FRAGMENTEDITNORMALCOLLAGEWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_normal_edit, LAYOUT_FRAGMENTEDITNORMALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_normal_edit_workspace_default, LAYOUT_FRAGMENTEDITNORMALEDITWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_poster_collage, LAYOUT_FRAGMENTEDITPOSTERCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_poster_collage_workspace_default, LAYOUT_FRAGMENTEDITPOSTERCOLLAGEWORKSPACEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_adjust, LAYOUT_FRAGMENTEDITWORKSPACEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_aspect_ratio_list, LAYOUT_FRAGMENTEDITWORKSPACEASPECTRATIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_backgound_online_image, LAYOUT_FRAGMENTEDITWORKSPACEBACKGOUNDONLINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_background, LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_background_color, LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_background_local_image, LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDLOCALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_border, LAYOUT_FRAGMENTEDITWORKSPACEBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_free, LAYOUT_FRAGMENTEDITWORKSPACEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_free_color, LAYOUT_FRAGMENTEDITWORKSPACEFREECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_free_local_image, LAYOUT_FRAGMENTEDITWORKSPACEFREELOCALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_free_online_image, LAYOUT_FRAGMENTEDITWORKSPACEFREEONLINEIMAGE);
    // Layout resource ids are the keys, so this mapping depends on the layout file existing under
    // this exact resource name; renaming the file changes the R.layout field and this line must
    // follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_layout, LAYOUT_FRAGMENTEDITWORKSPACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker, LAYOUT_FRAGMENTEDITWORKSPACESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_gallery_image, LAYOUT_FRAGMENTEDITWORKSPACESTICKERGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_online_image, LAYOUT_FRAGMENTEDITWORKSPACESTICKERONLINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_saved_image, LAYOUT_FRAGMENTEDITWORKSPACESTICKERSAVEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_template_list, LAYOUT_FRAGMENTEDITWORKSPACETEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_edit_workspace_text, LAYOUT_FRAGMENTEDITWORKSPACETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_gallery_album_details, LAYOUT_FRAGMENTGALLERYALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_gallery_album_list, LAYOUT_FRAGMENTGALLERYALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_gallery_home, LAYOUT_FRAGMENTGALLERYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_gallery_media_list, LAYOUT_FRAGMENTGALLERYMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_gallery_selected_list, LAYOUT_FRAGMENTGALLERYSELECTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_link_horizontal, LAYOUT_FRAGMENTLINKHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_link_vertical, LAYOUT_FRAGMENTLINKVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.fragment_result_home, LAYOUT_FRAGMENTRESULTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_adjust_tool, LAYOUT_LISTITEMEDITADJUSTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_aspect_ratio, LAYOUT_LISTITEMEDITASPECTRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_background_color, LAYOUT_LISTITEMEDITBACKGROUNDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_layout_add, LAYOUT_LISTITEMEDITLAYOUTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_layout_item, LAYOUT_LISTITEMEDITLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_online_category, LAYOUT_LISTITEMEDITONLINECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_online_category_for_tab, LAYOUT_LISTITEMEDITONLINECATEGORYFORTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_online_image, LAYOUT_LISTITEMEDITONLINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_saved_image, LAYOUT_LISTITEMEDITSAVEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_template, LAYOUT_LISTITEMEDITTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_edit_text_color, LAYOUT_LISTITEMEDITTEXTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_gallery_album, LAYOUT_LISTITEMGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_gallery_camera, LAYOUT_LISTITEMGALLERYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_gallery_date, LAYOUT_LISTITEMGALLERYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_gallery_image, LAYOUT_LISTITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_gallery_selected_image, LAYOUT_LISTITEMGALLERYSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_link_horizontal, LAYOUT_LISTITEMLINKHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_link_vertical, LAYOUT_LISTITEMLINKVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_material, LAYOUT_LISTITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_native, LAYOUT_LISTITEMNATIVE);
    // Last of the 76 entries; its internal id 76 is the highest value any lookup in getDataBinder
    // can produce, which is why neither group method's trailing return null is reached from there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanbenia.collage.R.layout.list_item_simple_tool, LAYOUT_LISTITEMSIMPLETOOL);
  }

  /**
   * Returns a fresh one-element list holding the base adapters mapper from the AndroidX data
   * binding library, so that mapper's layouts and variable ids are exposed alongside this one's. A
   * new list and a new mapper are built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a binding-variable id up in InnerBrLookup; for example 2 yields "fragment" and 3 yields
   * "item". SparseArray.get returns null for any id outside 0 to 3, so callers receive null rather
   * than an exception for unknown ids. The first call triggers loading of the nested InnerBrLookup
   * class, which fills its table then.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for internal ids 1 to 50, given the internal id (not the resource id) and
   * the root view's tag. Each case compares the tag with the single expected string and either
   * returns a new binding for the passed view or throws; the returned object is typed only as
   * ViewDataBinding, so a caller that needs layout-specific fields must cast to the exact class
   * constructed in that case.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so control never falls through from one layout's case
    // into the next even though no break statements are written.
    switch(internalId) {
      case  LAYOUT_ACTIVITYEDIT:
        // The comparison is written as constant.equals(tag), so a tag of any type can be passed
        // without a cast; a non-String tag, or a String for another layout, is never equal and
        // reaches the throw below. Expected tags have the form "layout/" plus the layout name plus
        // "_0".
        if("layout/activity_edit_0".equals(tag)) {
          return new ActivityEditBinding(component, view);
        }
        // The received tag is appended to the message through string concatenation, so a wrong tag
        // shows up in the exception text; the tag is never null here when called from
        // getDataBinder, which rejects null tags first.
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGALLERY:
        if("layout/activity_gallery_0".equals(tag)) {
          // The class constructed for a case need not share its layout's name; whatever class is
          // named in the return statement is what callers of getDataBinder receive for this
          // layout, so replacing it changes the type their casts must use.
          return new FragmentPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYHORIZONTALLINK:
        if("layout/activity_horizontal_link_0".equals(tag)) {
          return new ActivityHorizontalLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_horizontal_link is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYINDEX:
        if("layout/activity_index_0".equals(tag)) {
          // The tag and the constructed class are checked together: a view inflated from
          // activity_index carries "layout/activity_index_0", and only that exact tag yields this
          // binding.
          return new IconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMAIN:
        if("layout/activity_main_0".equals(tag)) {
          return new FragmentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYOPENTEMPLATE:
        if("layout/activity_open_template_0".equals(tag)) {
          return new ViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_template is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYRESULT:
        if("layout/activity_result_0".equals(tag)) {
          return new ActivityResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSETTINGS:
        if("layout/activity_settings_0".equals(tag)) {
          return new FrameToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYVERTICALLINK:
        if("layout/activity_vertical_link_0".equals(tag)) {
          return new ActivityVerticalLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vertical_link is invalid. Received: " + tag);
      case  LAYOUT_DIALOGEDITADDTEXT:
        if("layout/dialog_edit_add_text_0".equals(tag)) {
          return new DialogEditAddTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_add_text is invalid. Received: " + tag);
      case  LAYOUT_DIALOGLOADING:
        // Trace for a dialog_loading view: getDataBinder finds internal id 11, computes (11 - 1) /
        // 50 = 0, calls this method, matches case LAYOUT_DIALOGLOADING, and the tag
        // "layout/dialog_loading_0" passes the equals test, so a new DialogLoadingBinding wraps
        // the view.
        if("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      case  LAYOUT_DIALOGRESOLUTIONCHOOSER:
        if("layout/dialog_resolution_chooser_0".equals(tag)) {
          return new RadioEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resolution_chooser is invalid. Received: " + tag);
      case  LAYOUT_DIALOGTIPS:
        if("layout/dialog_tips_0".equals(tag)) {
          return new ActionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITADJUSTBRIGHTNESS:
        if("layout/fragment_edit_adjust_brightness_0".equals(tag)) {
          return new BrightnessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_adjust_brightness is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITADJUSTCONTRAST:
        if("layout/fragment_edit_adjust_contrast_0".equals(tag)) {
          return new FragmentEditAdjustContrastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_adjust_contrast is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITADJUSTTRANSPARENCY:
        if("layout/fragment_edit_adjust_transparency_0".equals(tag)) {
          return new AdjustTransparencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_adjust_transparency is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITBGTOEDIT:
        if("layout/fragment_edit_bg_to_edit_0".equals(tag)) {
          return new FragmentEditBgToEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_bg_to_edit is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITBGTOEDITWORKSPACEDEFAULT:
        if("layout/fragment_edit_bg_to_edit_workspace_default_0".equals(tag)) {
          // This case, the case for fragment_edit_cut_to_edit_workspace_default and the case for
          // fragment_edit_normal_edit_workspace_default construct three distinct imported classes
          // whose names differ only in letter case and a plural s; each must keep its own class
          // when edited.
          return new WorkSpaceTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_bg_to_edit_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITCUTTOEDIT:
        if("layout/fragment_edit_cut_to_edit_0".equals(tag)) {
          return new CutToEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_cut_to_edit is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITCUTTOEDITWORKSPACEDEFAULT:
        if("layout/fragment_edit_cut_to_edit_workspace_default_0".equals(tag)) {
          return new WorkSpaceTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_cut_to_edit_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITFREECOLLAGE:
        if("layout/fragment_edit_free_collage_0".equals(tag)) {
          return new FreeCollageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_free_collage is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITFREECOLLAGEWORKSPACEDEFAULT:
        if("layout/fragment_edit_free_collage_workspace_default_0".equals(tag)) {
          return new FragmentEditFreeCollageWorkspaceDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_free_collage_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITNORMALCOLLAGE:
        if("layout/fragment_edit_normal_collage_0".equals(tag)) {
          return new FragmentEditNormalCollageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_normal_collage is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITNORMALCOLLAGEWORKSPACEDEFAULT:
        if("layout/fragment_edit_normal_collage_workspace_default_0".equals(tag)) {
          return new FragmentEditNormalCollageWorkspaceDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_normal_collage_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITNORMALEDIT:
        if("layout/fragment_edit_normal_edit_0".equals(tag)) {
          return new EditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_normal_edit is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITNORMALEDITWORKSPACEDEFAULT:
        if("layout/fragment_edit_normal_edit_workspace_default_0".equals(tag)) {
          return new WorkspaceTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_normal_edit_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITPOSTERCOLLAGE:
        if("layout/fragment_edit_poster_collage_0".equals(tag)) {
          return new PosterCollageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_poster_collage is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITPOSTERCOLLAGEWORKSPACEDEFAULT:
        if("layout/fragment_edit_poster_collage_workspace_default_0".equals(tag)) {
          return new FragmentEditPosterCollageWorkspaceDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_poster_collage_workspace_default is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEADJUST:
        if("layout/fragment_edit_workspace_adjust_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_adjust is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEASPECTRATIOLIST:
        if("layout/fragment_edit_workspace_aspect_ratio_list_0".equals(tag)) {
          return new FragmentEditWorkspaceAspectRatioListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_aspect_ratio_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEBACKGOUNDONLINEIMAGE:
        // The tag literal repeats the layout's resource name exactly as spelled, including the
        // form used in the constant above; the same text appears as a key in InnerLayoutIdLookup.
        if("layout/fragment_edit_workspace_backgound_online_image_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_backgound_online_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUND:
        if("layout/fragment_edit_workspace_background_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_background is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDCOLOR:
        if("layout/fragment_edit_workspace_background_color_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_background_color is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEBACKGROUNDLOCALIMAGE:
        if("layout/fragment_edit_workspace_background_local_image_0".equals(tag)) {
          return new FragmentEditWorkspaceBackgroundLocalImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_background_local_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEBORDER:
        if("layout/fragment_edit_workspace_border_0".equals(tag)) {
          return new FragmentEditWorkspaceBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_border is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEFREE:
        if("layout/fragment_edit_workspace_free_0".equals(tag)) {
          return new FragmentEditWorkspaceFreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_free is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEFREECOLOR:
        if("layout/fragment_edit_workspace_free_color_0".equals(tag)) {
          return new FragmentEditWorkspaceFreeColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_free_color is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEFREELOCALIMAGE:
        if("layout/fragment_edit_workspace_free_local_image_0".equals(tag)) {
          return new FragmentEditWorkspaceFreeLocalImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_free_local_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACEFREEONLINEIMAGE:
        if("layout/fragment_edit_workspace_free_online_image_0".equals(tag)) {
          return new FragmentEditWorkspaceFreeOnlineImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_free_online_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACELAYOUT:
        if("layout/fragment_edit_workspace_layout_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_layout is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACESTICKER:
        if("layout/fragment_edit_workspace_sticker_0".equals(tag)) {
          return new FragmentEditWorkspaceStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_sticker is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACESTICKERGALLERYIMAGE:
        if("layout/fragment_edit_workspace_sticker_gallery_image_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_sticker_gallery_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACESTICKERONLINEIMAGE:
        if("layout/fragment_edit_workspace_sticker_online_image_0".equals(tag)) {
          return new FragmentEditWorkspaceStickerOnlineImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_sticker_online_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACESTICKERSAVEDIMAGE:
        if("layout/fragment_edit_workspace_sticker_saved_image_0".equals(tag)) {
          return new RecyclerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_sticker_saved_image is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACETEMPLATELIST:
        if("layout/fragment_edit_workspace_template_list_0".equals(tag)) {
          // As in every case, the view passed in is handed straight to the binding constructor;
          // this method neither inflates nor inspects the view beyond the tag already read by the
          // caller.
          return new RecyclerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_template_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTEDITWORKSPACETEXT:
        if("layout/fragment_edit_workspace_text_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_workspace_text is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTGALLERYALBUMDETAILS:
        if("layout/fragment_gallery_album_details_0".equals(tag)) {
          return new RecyclerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_album_details is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTGALLERYALBUMLIST:
        if("layout/fragment_gallery_album_list_0".equals(tag)) {
          return new FragmentGalleryAlbumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_album_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTGALLERYHOME:
        if("layout/fragment_gallery_home_0".equals(tag)) {
          return new FragmentGalleryHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_home is invalid. Received: " + tag);
      // Final case of the first group, internal id 50; the next layout in order starts the second
      // group, so a new layout inserted into the numbering before this one would push this id to
      // 51 and require moving this case.
      case  LAYOUT_FRAGMENTGALLERYMEDIALIST:
        if("layout/fragment_gallery_media_list_0".equals(tag)) {
          return new FragmentGalleryMediaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_media_list is invalid. Received: " + tag);
    }
    // Reached only for an internal id that has no case in this switch. Called from getDataBinder
    // this cannot happen, because group 0 means ids 1 to 50 and each of those has a case; a direct
    // caller passing any other id gets null.
    return null;
  }

  /**
   * Same contract as createBindingFirstGroup for internal ids 51 to 76: return a new binding when
   * the tag matches, throw IllegalArgumentException when it does not, and return null for an id
   * with no case.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this group; internal id 51 is the smallest value for which getDataBinder's
      // (internalId - 1) / 50 gives 1.
      case  LAYOUT_FRAGMENTGALLERYSELECTEDLIST:
        if("layout/fragment_gallery_selected_list_0".equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_selected_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLINKHORIZONTAL:
        if("layout/fragment_link_horizontal_0".equals(tag)) {
          return new HorizontalLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_horizontal is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTLINKVERTICAL:
        if("layout/fragment_link_vertical_0".equals(tag)) {
          return new VerticalLinkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_vertical is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMAINHOME:
        if("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTRESULTHOME:
        if("layout/fragment_result_home_0".equals(tag)) {
          // The class name here is used as imported; what matters for callers is that a
          // fragment_result_home view with the tag "layout/fragment_result_home_0" gets an
          // instance of it.
          return new ResultHomeImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_home is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITADJUSTTOOL:
        if("layout/list_item_edit_adjust_tool_0".equals(tag)) {
          return new ListItemEditAdjustToolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_adjust_tool is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITASPECTRATIO:
        if("layout/list_item_edit_aspect_ratio_0".equals(tag)) {
          return new AspectRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_aspect_ratio is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITBACKGROUNDCOLOR:
        if("layout/list_item_edit_background_color_0".equals(tag)) {
          return new ColorBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_background_color is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITLAYOUTADD:
        if("layout/list_item_edit_layout_add_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_layout_add is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITLAYOUTITEM:
        if("layout/list_item_edit_layout_item_0".equals(tag)) {
          return new LayoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_layout_item is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITONLINECATEGORY:
        if("layout/list_item_edit_online_category_0".equals(tag)) {
          return new ListItemEditOnlineCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_online_category is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITONLINECATEGORYFORTAB:
        if("layout/list_item_edit_online_category_for_tab_0".equals(tag)) {
          return new ListItemEditOnlineCategoryForTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_online_category_for_tab is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITONLINEIMAGE:
        if("layout/list_item_edit_online_image_0".equals(tag)) {
          return new ListItemEditOnlineImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_online_image is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITSAVEDIMAGE:
        if("layout/list_item_edit_saved_image_0".equals(tag)) {
          return new ImageClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_saved_image is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITTEMPLATE:
        if("layout/list_item_edit_template_0".equals(tag)) {
          return new ImagePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_template is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMEDITTEXTCOLOR:
        if("layout/list_item_edit_text_color_0".equals(tag)) {
          return new ListItemEditTextColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_text_color is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMGALLERYALBUM:
        if("layout/list_item_gallery_album_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_album is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMGALLERYCAMERA:
        if("layout/list_item_gallery_camera_0".equals(tag)) {
          return new ListItemGalleryCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_camera is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMGALLERYDATE:
        if("layout/list_item_gallery_date_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_date is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMGALLERYIMAGE:
        if("layout/list_item_gallery_image_0".equals(tag)) {
          return new SelectableImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_image is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMGALLERYSELECTEDIMAGE:
        if("layout/list_item_gallery_selected_image_0".equals(tag)) {
          // Only a String equal to "layout/list_item_gallery_selected_image_0" builds this
          // binding; the tag for list_item_gallery_image in the preceding case is a different
          // string, so those two item layouts cannot be confused.
          return new ClickableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_selected_image is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMLINKHORIZONTAL:
        if("layout/list_item_link_horizontal_0".equals(tag)) {
          return new ThreeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_link_horizontal is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMLINKVERTICAL:
        if("layout/list_item_link_vertical_0".equals(tag)) {
          return new ListItemLinkVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_link_vertical is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMMATERIAL:
        if("layout/list_item_material_0".equals(tag)) {
          return new ListItemMaterialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_material is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMNATIVE:
        if("layout/list_item_native_0".equals(tag)) {
          // Trace for list_item_native: getDataBinder looks up internal id 75, computes (75 - 1) /
          // 50 = 1, calls this method, and the case for id 75 builds the binding when the tag
          // matches.
          return new ListItemNativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_native is invalid. Received: " + tag);
      case  LAYOUT_LISTITEMSIMPLETOOL:
        if("layout/list_item_simple_tool_0".equals(tag)) {
          // Last case of the second group and of the mapper, internal id 76; ids 77 to 100 would
          // also land in this method but have no case and return null.
          return new ListItemSimpleToolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_simple_tool is invalid. Received: " + tag);
    }
    // Not reached from getDataBinder, because INTERNAL_LAYOUT_ID_LOOKUP only yields 51 to 76 for
    // this group and each has a case; a direct call with another id returns null.
    return null;
  }

  /**
   * Main entry for binding a single root view. Trace for R.layout.dialog_tips: the lookup gives
   * 13, the view's tag must be non-null, (13 - 1) / 50 = 0 selects createBindingFirstGroup, and a
   * tag of "layout/dialog_tips_0" returns the binding built there. A resource id absent from the
   * table returns null without reading the tag; a present id with a null tag throws
   * RuntimeException; a present id with the wrong tag throws IllegalArgumentException from the
   * group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an unknown resource id, which the
    // following test relies on; internal ids were numbered from 1 so that 0 never names a layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking the id before reading the tag means views of layouts this mapper does not know,
    // including those of the dependency returned by collectDependencies, cost only the table
    // lookup and never trigger the tag exceptions below.
    if(internalId > 0) {
      // The tag is read from the root view passed in, not from a child, so the expected
      // "layout/..._0" string must be set on that root view before this call.
      Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, while a present but wrong tag is
      // reported later with IllegalArgumentException; both are unchecked, so callers see no
      // declared exceptions either way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the 76 ids into groups of 50: ids 1–50 give 0 and 51–76 give 1,
      // for example (50 - 1) / 50 = 0 and (51 - 1) / 50 = 1. Subtracting 1 first keeps id 50 in
      // group 0, where its case lives; without it 50 / 50 = 1 would send id 50 to the second
      // method, which has no case for it and would return null.
      switch((internalId - 1) / 50) {
        case 0: {
          return createBindingFirstGroup(component, view, internalId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is unknown to the table; the group switch itself always returns
    // for ids 1 to 76, so this is the only source of null for single-view calls in practice.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, for example "layout/dialog_tips_0" to
   * R.layout.dialog_tips, using InnerLayoutIdLookup. Both a null tag and an unknown tag give 0,
   * matching the value INTERNAL_LAYOUT_ID_LOOKUP reports for unknown keys, so 0 consistently means
   * "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this early return a null tag would simply miss; the
    // explicit check returns 0 before the nested lookup class is touched.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects; HashMap.get returns null for a tag that is not a key, and
    // returning that null directly as an int would throw NullPointerException during unboxing,
    // hence the conditional below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts that have several root views. Every path here returns null: a null or
   * empty array returns at once, an unknown layout id returns null, and a known id either throws
   * RuntimeException when the first view has no tag or returns null after the tag is found, so
   * none of the 76 layouts gets a binding from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks run first, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown resource id reads back as 0 and skips
    // the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; tags on any further views in the array are not
      // read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Maps binding-variable ids to the variable names used in layout expressions; it is a nested
   * static class, so its table is filled on the first access to sKeys rather than when the outer
   * class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids 0 to 3 put below; SparseArray keeps keys sorted, so get does
     * a binary search over them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all" and the three real variables follow at 1 to 3; any id added here must
      // use a new key, since put would replace an existing name.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "fragment");
      sKeys.put(3, "item");
    }
  }

  /**
   * Reverse table from root-view tag to layout resource id used by getLayoutId; like InnerBrLookup
   * it is filled when sKeys is first accessed. Each key must be the same string literal that the
   * matching case in the group methods compares against, and there is one key per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap created with initial capacity 76 gets a table of 128 buckets, the next power of
     * two, with a resize threshold of 128 × 0.75 = 96 under the default load factor; the 76
     * entries below stay under that threshold, so filling the map causes no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys follow the pattern "layout/" plus the resource name plus "_0", and values are the
      // same R.layout fields used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables together
      // link tag, resource id and internal id.
      sKeys.put("layout/activity_edit_0", com.lanbenia.collage.R.layout.activity_edit);
      sKeys.put("layout/activity_gallery_0", com.lanbenia.collage.R.layout.activity_gallery);
      sKeys.put("layout/activity_horizontal_link_0", com.lanbenia.collage.R.layout.activity_horizontal_link);
      sKeys.put("layout/activity_index_0", com.lanbenia.collage.R.layout.activity_index);
      sKeys.put("layout/activity_main_0", com.lanbenia.collage.R.layout.activity_main);
      sKeys.put("layout/activity_open_template_0", com.lanbenia.collage.R.layout.activity_open_template);
      sKeys.put("layout/activity_result_0", com.lanbenia.collage.R.layout.activity_result);
      sKeys.put("layout/activity_settings_0", com.lanbenia.collage.R.layout.activity_settings);
      sKeys.put("layout/activity_vertical_link_0", com.lanbenia.collage.R.layout.activity_vertical_link);
      sKeys.put("layout/dialog_edit_add_text_0", com.lanbenia.collage.R.layout.dialog_edit_add_text);
      sKeys.put("layout/dialog_loading_0", com.lanbenia.collage.R.layout.dialog_loading);
      sKeys.put("layout/dialog_resolution_chooser_0", com.lanbenia.collage.R.layout.dialog_resolution_chooser);
      sKeys.put("layout/dialog_tips_0", com.lanbenia.collage.R.layout.dialog_tips);
      sKeys.put("layout/fragment_edit_adjust_brightness_0", com.lanbenia.collage.R.layout.fragment_edit_adjust_brightness);
      sKeys.put("layout/fragment_edit_adjust_contrast_0", com.lanbenia.collage.R.layout.fragment_edit_adjust_contrast);
      sKeys.put("layout/fragment_edit_adjust_transparency_0", com.lanbenia.collage.R.layout.fragment_edit_adjust_transparency);
      sKeys.put("layout/fragment_edit_bg_to_edit_0", com.lanbenia.collage.R.layout.fragment_edit_bg_to_edit);
      sKeys.put("layout/fragment_edit_bg_to_edit_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_bg_to_edit_workspace_default);
      sKeys.put("layout/fragment_edit_cut_to_edit_0", com.lanbenia.collage.R.layout.fragment_edit_cut_to_edit);
      sKeys.put("layout/fragment_edit_cut_to_edit_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_cut_to_edit_workspace_default);
      sKeys.put("layout/fragment_edit_free_collage_0", com.lanbenia.collage.R.layout.fragment_edit_free_collage);
      sKeys.put("layout/fragment_edit_free_collage_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_free_collage_workspace_default);
      sKeys.put("layout/fragment_edit_normal_collage_0", com.lanbenia.collage.R.layout.fragment_edit_normal_collage);
      sKeys.put("layout/fragment_edit_normal_collage_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_normal_collage_workspace_default);
      sKeys.put("layout/fragment_edit_normal_edit_0", com.lanbenia.collage.R.layout.fragment_edit_normal_edit);
      sKeys.put("layout/fragment_edit_normal_edit_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_normal_edit_workspace_default);
      sKeys.put("layout/fragment_edit_poster_collage_0", com.lanbenia.collage.R.layout.fragment_edit_poster_collage);
      sKeys.put("layout/fragment_edit_poster_collage_workspace_default_0", com.lanbenia.collage.R.layout.fragment_edit_poster_collage_workspace_default);
      sKeys.put("layout/fragment_edit_workspace_adjust_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_adjust);
      sKeys.put("layout/fragment_edit_workspace_aspect_ratio_list_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_aspect_ratio_list);
      // This key keeps the same spelling as the tag compared in the case for this layout; a
      // difference between the two would let getDataBinder succeed while getLayoutId returns 0 for
      // the same tag.
      sKeys.put("layout/fragment_edit_workspace_backgound_online_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_backgound_online_image);
      sKeys.put("layout/fragment_edit_workspace_background_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_background);
      sKeys.put("layout/fragment_edit_workspace_background_color_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_background_color);
      sKeys.put("layout/fragment_edit_workspace_background_local_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_background_local_image);
      sKeys.put("layout/fragment_edit_workspace_border_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_border);
      sKeys.put("layout/fragment_edit_workspace_free_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_free);
      sKeys.put("layout/fragment_edit_workspace_free_color_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_free_color);
      sKeys.put("layout/fragment_edit_workspace_free_local_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_free_local_image);
      sKeys.put("layout/fragment_edit_workspace_free_online_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_free_online_image);
      sKeys.put("layout/fragment_edit_workspace_layout_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_layout);
      sKeys.put("layout/fragment_edit_workspace_sticker_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker);
      sKeys.put("layout/fragment_edit_workspace_sticker_gallery_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_gallery_image);
      sKeys.put("layout/fragment_edit_workspace_sticker_online_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_online_image);
      sKeys.put("layout/fragment_edit_workspace_sticker_saved_image_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_sticker_saved_image);
      sKeys.put("layout/fragment_edit_workspace_template_list_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_template_list);
      sKeys.put("layout/fragment_edit_workspace_text_0", com.lanbenia.collage.R.layout.fragment_edit_workspace_text);
      sKeys.put("layout/fragment_gallery_album_details_0", com.lanbenia.collage.R.layout.fragment_gallery_album_details);
      sKeys.put("layout/fragment_gallery_album_list_0", com.lanbenia.collage.R.layout.fragment_gallery_album_list);
      sKeys.put("layout/fragment_gallery_home_0", com.lanbenia.collage.R.layout.fragment_gallery_home);
      sKeys.put("layout/fragment_gallery_media_list_0", com.lanbenia.collage.R.layout.fragment_gallery_media_list);
      // First key whose layout belongs to the second creation group; the order of keys here has no
      // effect, since HashMap lookups ignore insertion order.
      sKeys.put("layout/fragment_gallery_selected_list_0", com.lanbenia.collage.R.layout.fragment_gallery_selected_list);
      sKeys.put("layout/fragment_link_horizontal_0", com.lanbenia.collage.R.layout.fragment_link_horizontal);
      sKeys.put("layout/fragment_link_vertical_0", com.lanbenia.collage.R.layout.fragment_link_vertical);
      sKeys.put("layout/fragment_main_home_0", com.lanbenia.collage.R.layout.fragment_main_home);
      sKeys.put("layout/fragment_result_home_0", com.lanbenia.collage.R.layout.fragment_result_home);
      sKeys.put("layout/list_item_edit_adjust_tool_0", com.lanbenia.collage.R.layout.list_item_edit_adjust_tool);
      sKeys.put("layout/list_item_edit_aspect_ratio_0", com.lanbenia.collage.R.layout.list_item_edit_aspect_ratio);
      sKeys.put("layout/list_item_edit_background_color_0", com.lanbenia.collage.R.layout.list_item_edit_background_color);
      sKeys.put("layout/list_item_edit_layout_add_0", com.lanbenia.collage.R.layout.list_item_edit_layout_add);
      sKeys.put("layout/list_item_edit_layout_item_0", com.lanbenia.collage.R.layout.list_item_edit_layout_item);
      sKeys.put("layout/list_item_edit_online_category_0", com.lanbenia.collage.R.layout.list_item_edit_online_category);
      sKeys.put("layout/list_item_edit_online_category_for_tab_0", com.lanbenia.collage.R.layout.list_item_edit_online_category_for_tab);
      sKeys.put("layout/list_item_edit_online_image_0", com.lanbenia.collage.R.layout.list_item_edit_online_image);
      sKeys.put("layout/list_item_edit_saved_image_0", com.lanbenia.collage.R.layout.list_item_edit_saved_image);
      sKeys.put("layout/list_item_edit_template_0", com.lanbenia.collage.R.layout.list_item_edit_template);
      sKeys.put("layout/list_item_edit_text_color_0", com.lanbenia.collage.R.layout.list_item_edit_text_color);
      sKeys.put("layout/list_item_gallery_album_0", com.lanbenia.collage.R.layout.list_item_gallery_album);
      sKeys.put("layout/list_item_gallery_camera_0", com.lanbenia.collage.R.layout.list_item_gallery_camera);
      sKeys.put("layout/list_item_gallery_date_0", com.lanbenia.collage.R.layout.list_item_gallery_date);
      sKeys.put("layout/list_item_gallery_image_0", com.lanbenia.collage.R.layout.list_item_gallery_image);
      sKeys.put("layout/list_item_gallery_selected_image_0", com.lanbenia.collage.R.layout.list_item_gallery_selected_image);
      sKeys.put("layout/list_item_link_horizontal_0", com.lanbenia.collage.R.layout.list_item_link_horizontal);
      sKeys.put("layout/list_item_link_vertical_0", com.lanbenia.collage.R.layout.list_item_link_vertical);
      sKeys.put("layout/list_item_material_0", com.lanbenia.collage.R.layout.list_item_material);
      sKeys.put("layout/list_item_native_0", com.lanbenia.collage.R.layout.list_item_native);
      // Last of the 76 keys; its value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to
      // internal id 76, closing the round trip from tag to resource id to binding.
      sKeys.put("layout/list_item_simple_tool_0", com.lanbenia.collage.R.layout.list_item_simple_tool);
    }
  }
}
