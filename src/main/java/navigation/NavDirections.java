package navigation;

/** The name Home's navigation actions implement it by: androidx.navigation.NavDirections. */
public interface NavDirections extends androidx.navigation.NavDirections {
}
