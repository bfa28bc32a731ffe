package section;

/** A home section's module: its title, module id and sort type, opened by ItemActionHandler. */
public class DataItemHolder {
    public String title;
    public int moduleId;
    public Integer sortType;
}
