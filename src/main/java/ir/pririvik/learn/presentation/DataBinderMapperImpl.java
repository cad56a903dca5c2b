/*
 * Turns layout resource ids and view tags into binding objects for the 28 layouts of this module,
 * and turns binding variable ids into their names. A layout id is first changed into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's
 * tag and builds the matching BindingImpl class. getLayoutId goes the other way, from a tag string
 * back to the layout resource id, through InnerLayoutIdLookup. convertBrIdToString reads names
 * from InnerBrLookup. collectDependencies lists four more mappers, which the data binding library
 * can also consult for layouts not found here.
 */
package ir.pririvik.learn.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pririvik.learn.presentation.databinding.AlbumContentBindingImpl;
import ir.pririvik.learn.presentation.databinding.AttendedCourseListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.AttendedCoursesFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.AudioContentBindingImpl;
import ir.pririvik.learn.presentation.databinding.CommunicationWaysListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.ContentsFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.CourseDetailsFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomeFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageBannerLayoutBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageCourseListLayoutBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageHorizontalBannerListLayoutBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageHorizontalCourseListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageVerticalBannerListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageVerticalBannerListLayoutBindingImpl;
import ir.pririvik.learn.presentation.databinding.HomePageVerticalCourseListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.HorizontalCourseListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.ImageContentBindingImpl;
import ir.pririvik.learn.presentation.databinding.LessonListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.LessonsFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBindingImpl;
import ir.pririvik.learn.presentation.databinding.PriceViewBindingImpl;
import ir.pririvik.learn.presentation.databinding.SectionListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.SectionsFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.TeacherDetailsFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.TeacherListItemBindingImpl;
import ir.pririvik.learn.presentation.databinding.TeachersFragmentBindingImpl;
import ir.pririvik.learn.presentation.databinding.TextContentBindingImpl;
import ir.pririvik.learn.presentation.databinding.VideoContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and filled in static initializers when the class loads. Instances hold no
 * state of their own, so any number of them give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 28 with no gaps or repeats. They must stay positive,
     * because getDataBinder reads a lookup result of 0 as "layout not in this module". A new
     * layout needs a fresh number, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag
     * entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ALBUMCONTENT = 1;

    private static final int LAYOUT_ATTENDEDCOURSELISTITEM = 2;

    private static final int LAYOUT_ATTENDEDCOURSESFRAGMENT = 3;

    private static final int LAYOUT_AUDIOCONTENT = 4;

    private static final int LAYOUT_COMMUNICATIONWAYSLISTITEM = 5;

    private static final int LAYOUT_CONTENTSFRAGMENT = 6;

    private static final int LAYOUT_COURSEDETAILSFRAGMENT = 7;

    private static final int LAYOUT_HOMEFRAGMENT = 8;

    private static final int LAYOUT_HOMEPAGEBANNERLAYOUT = 9;

    private static final int LAYOUT_HOMEPAGECOURSELISTLAYOUT = 10;

    private static final int LAYOUT_HOMEPAGEHORIZONTALBANNERLISTLAYOUT = 11;

    private static final int LAYOUT_HOMEPAGEHORIZONTALCOURSELISTITEM = 12;

    private static final int LAYOUT_HOMEPAGEVERTICALBANNERLISTITEM = 13;

    private static final int LAYOUT_HOMEPAGEVERTICALBANNERLISTLAYOUT = 14;

    private static final int LAYOUT_HOMEPAGEVERTICALCOURSELISTITEM = 15;

    private static final int LAYOUT_HORIZONTALCOURSELISTITEM = 16;

    private static final int LAYOUT_IMAGECONTENT = 17;

    private static final int LAYOUT_LESSONLISTITEM = 18;

    private static final int LAYOUT_LESSONSFRAGMENT = 19;

    private static final int LAYOUT_PARENTCONTENTPREVIEWLAYOUT = 20;

    private static final int LAYOUT_PRICEVIEW = 21;

    private static final int LAYOUT_SECTIONLISTITEM = 22;

    private static final int LAYOUT_SECTIONSFRAGMENT = 23;

    private static final int LAYOUT_TEACHERDETAILSFRAGMENT = 24;

    private static final int LAYOUT_TEACHERLISTITEM = 25;

    private static final int LAYOUT_TEACHERSFRAGMENT = 26;

    private static final int LAYOUT_TEXTCONTENT = 27;

    private static final int LAYOUT_VIDEOCONTENT = 28;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. The initial
     * capacity of 28 equals the number of entries put in the static block, so the table never
     * needs to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each put pairs one layout resource with exactly one local number. If a layout were left
        // out here, getDataBinder would return null for it even though its switch case exists,
        // because the switch is never reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_content, LAYOUT_ALBUMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attended_course_list_item, LAYOUT_ATTENDEDCOURSELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attended_courses_fragment, LAYOUT_ATTENDEDCOURSESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_content, LAYOUT_AUDIOCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communication_ways_list_item, LAYOUT_COMMUNICATIONWAYSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_fragment, LAYOUT_CONTENTSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_fragment, LAYOUT_COURSEDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_banner_layout, LAYOUT_HOMEPAGEBANNERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_course_list_layout, LAYOUT_HOMEPAGECOURSELISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_horizontal_banner_list_layout, LAYOUT_HOMEPAGEHORIZONTALBANNERLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_horizontal_course_list_item, LAYOUT_HOMEPAGEHORIZONTALCOURSELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_vertical_banner_list_item, LAYOUT_HOMEPAGEVERTICALBANNERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_vertical_banner_list_layout, LAYOUT_HOMEPAGEVERTICALBANNERLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_vertical_course_list_item, LAYOUT_HOMEPAGEVERTICALCOURSELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_course_list_item, LAYOUT_HORIZONTALCOURSELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_content, LAYOUT_IMAGECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_list_item, LAYOUT_LESSONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lessons_fragment, LAYOUT_LESSONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_content_preview_layout, LAYOUT_PARENTCONTENTPREVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_view, LAYOUT_PRICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_list_item, LAYOUT_SECTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sections_fragment, LAYOUT_SECTIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_details_fragment, LAYOUT_TEACHERDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_list_item, LAYOUT_TEACHERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teachers_fragment, LAYOUT_TEACHERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_content, LAYOUT_TEXTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_content, LAYOUT_VIDEOCONTENT);
    }

    /**
     * Lists the mappers of the modules and libraries this one builds on, so their layouts and
     * variable ids can be resolved as well. A new mapper is created on every call, and the list is
     * sized for exactly the four entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The order of the adds fixes the order of the returned list: the androidx base adapters
        // mapper first, then the three project mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ir.pririvik.framework.ui.DataBinderMapperImpl());
        result.add(new ir.pririvik.learniaad.presentation.DataBinderMapperImpl());
        result.add(new ir.pririvik.navigation.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The result is null when layoutId does not belong
     * to this module. The view must carry the exact tag expected for its layout, or an exception
     * is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // SparseIntArray.get gives 0 for a key that was never put. An unknown layoutId therefore
        // becomes 0 and skips straight to the final return null. Because every local number is at
        // least 1, 0 can never be mistaken for a real layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is only read once the layout is known to be local. A view from another
            // module's layout can therefore have any tag, or none, and still get a plain null here
            // instead of an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag fails here, before the switch, with a
                // RuntimeException. This differs from the IllegalArgumentException thrown for a
                // wrong tag.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the single string expected for that layout. On a
            // match it builds that layout's BindingImpl from bindingComponent and the view.
            // Otherwise it throws, so no case falls through into the next one.
            switch(localizedLayoutId) {
                case  LAYOUT_ALBUMCONTENT: {
                    // For example, R.layout.album_content maps to 1, which lands here. A view
                    // tagged "layout/album_content_0" yields an AlbumContentBindingImpl. A view
                    // tagged with any other string, even another layout's valid tag, throws the
                    // exception below.
                    if("layout/album_content_0".equals(tag)) {
                        return new AlbumContentBindingImpl(bindingComponent, view);
                    }
                    // The message repeats the tag that was received, so a layout inflated into the
                    // wrong binding path can be spotted from the log.
                    throw new IllegalArgumentException("The tag for album_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ATTENDEDCOURSELISTITEM: {
                    if("layout/attended_course_list_item_0".equals(tag)) {
                        return new AttendedCourseListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for attended_course_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ATTENDEDCOURSESFRAGMENT: {
                    if("layout/attended_courses_fragment_0".equals(tag)) {
                        return new AttendedCoursesFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for attended_courses_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AUDIOCONTENT: {
                    if("layout/audio_content_0".equals(tag)) {
                        return new AudioContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for audio_content is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMUNICATIONWAYSLISTITEM: {
                    if("layout/communication_ways_list_item_0".equals(tag)) {
                        return new CommunicationWaysListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for communication_ways_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTSFRAGMENT: {
                    if("layout/contents_fragment_0".equals(tag)) {
                        return new ContentsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for contents_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEDETAILSFRAGMENT: {
                    if("layout/course_details_fragment_0".equals(tag)) {
                        return new CourseDetailsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_details_fragment is invalid. Received: " + tag);
                }
                // The tag checks use equals on the String literal. A tag object of another type,
                // such as an Integer, never matches and ends in the exception below rather than a
                // ClassCastException.
                case  LAYOUT_HOMEFRAGMENT: {
                    if("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEBANNERLAYOUT: {
                    if("layout/home_page_banner_layout_0".equals(tag)) {
                        return new HomePageBannerLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_banner_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGECOURSELISTLAYOUT: {
                    if("layout/home_page_course_list_layout_0".equals(tag)) {
                        return new HomePageCourseListLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_course_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEHORIZONTALBANNERLISTLAYOUT: {
                    if("layout/home_page_horizontal_banner_list_layout_0".equals(tag)) {
                        return new HomePageHorizontalBannerListLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_horizontal_banner_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEHORIZONTALCOURSELISTITEM: {
                    if("layout/home_page_horizontal_course_list_item_0".equals(tag)) {
                        return new HomePageHorizontalCourseListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_horizontal_course_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEVERTICALBANNERLISTITEM: {
                    if("layout/home_page_vertical_banner_list_item_0".equals(tag)) {
                        return new HomePageVerticalBannerListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_vertical_banner_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEVERTICALBANNERLISTLAYOUT: {
                    if("layout/home_page_vertical_banner_list_layout_0".equals(tag)) {
                        return new HomePageVerticalBannerListLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_vertical_banner_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEVERTICALCOURSELISTITEM: {
                    if("layout/home_page_vertical_course_list_item_0".equals(tag)) {
                        return new HomePageVerticalCourseListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_vertical_course_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALCOURSELISTITEM: {
                    if("layout/horizontal_course_list_item_0".equals(tag)) {
                        return new HorizontalCourseListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_course_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_IMAGECONTENT: {
                    if("layout/image_content_0".equals(tag)) {
                        return new ImageContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LESSONLISTITEM: {
                    if("layout/lesson_list_item_0".equals(tag)) {
                        return new LessonListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for lesson_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LESSONSFRAGMENT: {
                    if("layout/lessons_fragment_0".equals(tag)) {
                        return new LessonsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for lessons_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCONTENTPREVIEWLAYOUT: {
                    if("layout/parent_content_preview_layout_0".equals(tag)) {
                        return new ParentContentPreviewLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_content_preview_layout is invalid. Received: " + tag);
                }
                // Like every case, the accepted tag is the layout name wrapped as
                // "layout/<name>_0". Only the _0 form is recognised, and InnerLayoutIdLookup keys
                // must use exactly these same strings.
                case  LAYOUT_PRICEVIEW: {
                    if("layout/price_view_0".equals(tag)) {
                        return new PriceViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for price_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONLISTITEM: {
                    if("layout/section_list_item_0".equals(tag)) {
                        return new SectionListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for section_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONSFRAGMENT: {
                    if("layout/sections_fragment_0".equals(tag)) {
                        return new SectionsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sections_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TEACHERDETAILSFRAGMENT: {
                    if("layout/teacher_details_fragment_0".equals(tag)) {
                        return new TeacherDetailsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TEACHERLISTITEM: {
                    if("layout/teacher_list_item_0".equals(tag)) {
                        return new TeacherListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TEACHERSFRAGMENT: {
                    if("layout/teachers_fragment_0".equals(tag)) {
                        return new TeachersFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teachers_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TEXTCONTENT: {
                    if("layout/text_content_0".equals(tag)) {
                        return new TextContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for text_content is invalid. Received: " + tag);
                }
                // The last local number, 28, is matched by this case. A local number with no case
                // would leave the switch and return null.
                case  LAYOUT_VIDEOCONTENT: {
                    if("layout/video_content_0".equals(tag)) {
                        return new VideoContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_content is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout is not local, since each local case either returns or
        // throws.
        return null;
    }

    /**
     * Maps a view tag back to its layout resource id. A null tag, or a tag not found in
     * InnerLayoutIdLookup, gives 0 instead of an exception.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key. That is why the value is held as an Integer
        // and checked before unboxing; unboxing a null would throw a NullPointerException. For
        // example, "layout/price_view_0" gives R.layout.price_view, while "layout/price_view_1"
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name from InnerBrLookup. For example, 21 gives
     * "viewModel" and 0 gives "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so any id outside 0 to 21
        // comes back as null and is passed on unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The multi-view form of getDataBinder. A null or empty array gives null. For a local layout,
     * only the first view's tag is checked, and a missing tag throws a RuntimeException. Every
     * path that does not throw ends in null, so no binding is ever built here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // This check must come before views[0] is read, otherwise an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // As in the single-view form, an unknown layout gives 0 from the SparseIntArray, and the
        // tag is never read for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is looked at. The tags of any further views in the array are not
            // checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for layouts outside this module and for local layouts whose first view
        // carries a tag.
        return null;
    }

    /**
     * Holds the names of binding variables by their numeric ids, from 0 to 21 with no gaps. The
     * capacity of 22 matches the count of puts. convertBrIdToString reads this table, and any id
     * not listed yields null.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            // Id 0 is given the name "_all" and is kept apart from the named variables that
            // follow, which start at 1 and are listed in alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "banner");
            sKeys.put(2, "clickListener");
            sKeys.put(3, "communicationWay");
            sKeys.put(4, "content");
            sKeys.put(5, "course");
            sKeys.put(6, "courseDto");
            sKeys.put(7, "downloadButtonClickListener");
            sKeys.put(8, "errorModel");
            sKeys.put(9, "lesson");
            sKeys.put(10, "loadingMessage");
            sKeys.put(11, "longClickListener");
            sKeys.put(12, "moreClickListener");
            sKeys.put(13, "parentContent");
            sKeys.put(14, "playClickListener");
            sKeys.put(15, "section");
            sKeys.put(16, "segment");
            sKeys.put(17, "showError");
            sKeys.put(18, "showLoading");
            sKeys.put(19, "teacher");
            sKeys.put(20, "teacherClickListener");
            // "viewModel" has the highest id, 21. An added variable would need a new id and a
            // larger capacity above to keep the table from growing.
            sKeys.put(21, "viewModel");
        }
    }

    /**
     * Maps each accepted tag string to its layout resource id, and is the reverse of the tag
     * checks in getDataBinder. The keys here must be kept identical to the strings compared in the
     * switch. Otherwise getLayoutId and getDataBinder would disagree about which tags are valid.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // One entry per local layout, 28 in all, matching the initial capacity. Only the _0
            // tag of each layout is a key, so getLayoutId returns 0 for any other suffix.
            sKeys.put("layout/album_content_0", R.layout.album_content);
            sKeys.put("layout/attended_course_list_item_0", R.layout.attended_course_list_item);
            sKeys.put("layout/attended_courses_fragment_0", R.layout.attended_courses_fragment);
            sKeys.put("layout/audio_content_0", R.layout.audio_content);
            sKeys.put("layout/communication_ways_list_item_0", R.layout.communication_ways_list_item);
            sKeys.put("layout/contents_fragment_0", R.layout.contents_fragment);
            sKeys.put("layout/course_details_fragment_0", R.layout.course_details_fragment);
            sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
            sKeys.put("layout/home_page_banner_layout_0", R.layout.home_page_banner_layout);
            sKeys.put("layout/home_page_course_list_layout_0", R.layout.home_page_course_list_layout);
            sKeys.put("layout/home_page_horizontal_banner_list_layout_0", R.layout.home_page_horizontal_banner_list_layout);
            sKeys.put("layout/home_page_horizontal_course_list_item_0", R.layout.home_page_horizontal_course_list_item);
            sKeys.put("layout/home_page_vertical_banner_list_item_0", R.layout.home_page_vertical_banner_list_item);
            sKeys.put("layout/home_page_vertical_banner_list_layout_0", R.layout.home_page_vertical_banner_list_layout);
            sKeys.put("layout/home_page_vertical_course_list_item_0", R.layout.home_page_vertical_course_list_item);
            sKeys.put("layout/horizontal_course_list_item_0", R.layout.horizontal_course_list_item);
            sKeys.put("layout/image_content_0", R.layout.image_content);
            sKeys.put("layout/lesson_list_item_0", R.layout.lesson_list_item);
            sKeys.put("layout/lessons_fragment_0", R.layout.lessons_fragment);
            sKeys.put("layout/parent_content_preview_layout_0", R.layout.parent_content_preview_layout);
            sKeys.put("layout/price_view_0", R.layout.price_view);
            sKeys.put("layout/section_list_item_0", R.layout.section_list_item);
            sKeys.put("layout/sections_fragment_0", R.layout.sections_fragment);
            sKeys.put("layout/teacher_details_fragment_0", R.layout.teacher_details_fragment);
            sKeys.put("layout/teacher_list_item_0", R.layout.teacher_list_item);
            sKeys.put("layout/teachers_fragment_0", R.layout.teachers_fragment);
            sKeys.put("layout/text_content_0", R.layout.text_content);
            sKeys.put("layout/video_content_0", R.layout.video_content);
        }
    }
}
