// Stands in for kotlinx.coroutines' RESUME_TOKEN: a claimed resume, to be finished by finishResume.
package unnamed;

public enum ResumeToken {
    INSTANCE
}
