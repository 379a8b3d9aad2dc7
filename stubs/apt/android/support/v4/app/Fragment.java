package android.support.v4.app;

/**
 * Build-time stand-in, seen only by the annotation-processor pass: ARouter's route processor
 * (arouter-compiler 1.5.2) looks this support-library type up and fails without it. The app uses
 * androidx; this class is never compiled into it.
 */
public class Fragment {
}
