/*
 * Implemented by the component so Hilt_TeacherRegisterFragment can inject a
 * TeacherRegisterFragment.
 */
package ir.pririvik.presentation.teacherRegister;

public interface TeacherRegisterFragment_GeneratedInjector {
  void injectTeacherRegisterFragment(TeacherRegisterFragment teacherRegisterFragment);
}
