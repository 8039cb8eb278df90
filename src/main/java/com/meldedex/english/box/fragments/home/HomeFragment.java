/*
 * Shows the course list and sends a tapped course on to the next screen. After onCreateView has
 * bound rvCourse, onActivityCreated copies the courses from the inherited database into courses
 * and gives them to a CourseAdapter. The adapter's item clicks come back to onItemCourseClick,
 * which switches on the course type. It then posts an OpenFragmentEvent on the default EventBus,
 * so whichever subscriber receives it does the screen change. The back icon finishes the host
 * activity.
 */
package com.meldedex.english.box.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldedex.english.R;
import com.meldedex.english.box.fragments.conversation.CategoryFragment;
import com.meldedex.english.box.fragments.conversation.lesson.LessonFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.Category;
import unnamed.Course;
import unnamed.CourseAdapter;
import unnamed.OpenFragmentEvent;
import unnamed.LoadingFragment;

public class HomeFragment extends LoadingFragment {
    /**
     * Filled by ButterKnife in onCreateView and still null before that call, so only later
     * lifecycle steps may use it.
     */
    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;

    public CourseAdapter courseAdapter;
    /**
     * Appended to with addAll in onActivityCreated, not replaced, so each run of that method adds
     * the database's courses again.
     */
    public List<Course> courses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here comes before onActivityCreated, which sets the adapter on rvCourse.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The Bundle is empty and nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // database and activity are inherited fields, not declared here.
        this.courses.addAll(database.getCourses());
        this.courseAdapter = new CourseAdapter(activity, courses);
        // Item clicks come back as the tapped Course.
        this.courseAdapter.setOnItemClickListener(this::onItemCourseClick);
        this.rvCourse.setAdapter(courseAdapter);
    }

    private void onItemCourseClick(Course course) {
        switch (course.getType()) {
            // Type 2 opens lessons straight away. For example, a course with id 7 becomes a
            // category with id 7, the same name and type 6.
            case 2: {
                Category category = new Category();
                category.setId(course.getId());
                category.setName(course.getName());
                category.setType(6);
                EventBus.getDefault().post(new OpenFragmentEvent(LessonFragment.newInstance(category)));
                break;
            }
            // Type 3 opens nothing and shows only a long toast.
            case 3:
                Toast.makeText(activity, "Tính năng đang phát triển", Toast.LENGTH_LONG).show();
                break;
            default:
                // Every other type, including unknown ones, opens the category list for the
                // course.
                EventBus.getDefault().post(new OpenFragmentEvent(CategoryFragment.newInstance(course)));
                break;
        }
    }

    /**
     * Back finishes the host activity instead of popping this fragment.
     */
    @OnClick(R.id.ivBack)
    public void clickBack() {
        activity.finish();
    }
}
