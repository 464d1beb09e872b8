-- 数据库与用户 (表由程序启动时的 schema.sql 建)
CREATE DATABASE IF NOT EXISTS pellelor DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'pellelor'@'%' IDENTIFIED BY 'pellelor';
GRANT ALL ON pellelor.* TO 'pellelor'@'%';
