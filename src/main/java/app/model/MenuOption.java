package app.model;

/**
 * Enum class representing all possible menu items
 */
public enum MenuOption {
    /**
     * Declaration order fixes each ordinal(), so reordering changes those values.
     */
    Rensaria,
    SendMoney,
    PackageRecharge,
    Transaction,
    AddBalance,
    Registration,
    Billpay,
    Helpline,
    UnderReseller,
    MobileBanking,
    Rules,
    Youtube
}
