package H4;

/** The receiver DelegateHolder.t(boolean) hands a state change on to (a bundled library's callback). */
public interface c {
    void t(boolean state);
}
